/*
 * Builds a Compose settings panel that shows a bundled script, stamped with the draft theme's
 * text, as a scrollable list of focusable cards (one per script line, each with an explanation),
 * and lets the user save it to the Downloads collection. copyScriptPanel loads the script
 * asynchronously, pairs its lines with string-array explanations, and passes the list, save action
 * and focus state down through copyScriptBrowsing and copyScriptList. A save returns a
 * SavedResult, which adds a card naming the file and moves focus to it. Saving works from the save
 * row or the Menu key, and CopyScriptViewState holds the panel's callbacks while it is shown.
 */
@file:JvmName("CopyScriptPanelKt")

package app.settings2

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.editor.navigateRow
import brian.home.R
import kotlinx.coroutines.launch
import focus.RequestInitialFocus
import panels.PanelTitle
import panels.SettingsPanel
import app.filecache.SavedResult
import app.filecache.ScriptDownloader
import app.filecache.ScriptLine
import app.filecache.ThemeScripts
import app.filecache.ThemeUiState
import scripts.ThorSettings
import style.CardTheme
import app.ixtelor.theme.JarnTheme
import widgets.FocusScrollList
import widgets.focusOutline

/**
 * String resources shown in this order, one body line each, inside the safety card at the top of
 * the list.
 */
val safetyStringIds: List<Int> = listOf(
    R.string.calvivio_esde_script_safety_root,
    R.string.calvivio_esde_script_safety_reads,
    R.string.calvivio_esde_script_safety_writes,
    R.string.calvivio_esde_script_safety_no_delete,
    R.string.calvivio_esde_script_safety_offline,
    R.string.calvivio_esde_script_safety_space,
    R.string.calvivio_esde_script_safety_updates,
    R.string.calvivio_esde_script_safety_existing
)

/**
 * Shows a StepNumber beside body text. When freeform is given it fills the format argument of the
 * text resource; otherwise the resource is shown as is.
 */
@Composable
fun runStep(number: Int, text: Int, freeform: String? = null) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.Top
    ) {
        StepNumber(number)
        val stepText = if (freeform == null) {
            stringResource(text)
        } else {
            stringResource(text, freeform)
        }
        cardBody(stepText)
    }
}

/**
 * Card whose heading is the saved file name; the modifier carries the steps requester that
 * focusStepsAfterSave targets.
 */
@Composable
fun runSteps(fileName: String, modifier: Modifier) {
    scriptFocusCard(modifier) {
        cardHeading(fileName)
    }
}

@Composable
fun cardHeading(text: String) {
    JarnText(text, JarnTheme.type.heading, JarnTheme.colors.text)
}

/**
 * Puts every safety line in one focusable card, so D-pad focus stops on the block once rather than
 * on each line; copyScriptList attaches the first requester here.
 */
@Composable
fun safetyBlock(modifier: Modifier) {
    scriptFocusCard(modifier) {
        safetyStringIds.forEach { cardBody(stringResource(it)) }
    }
}

@Composable
fun cardBody(text: String) {
    JarnText(text, JarnTheme.type.body, JarnTheme.colors.textMuted)
}

/**
 * Starts as null and gets the loaded text when ThemeScripts.loadBundled returns; the producer
 * restarts if the context changes. Callers read null as not loaded yet.
 */
@Composable
fun rememberBundledScript(): State<String?> {
    val context = LocalContext.current
    return produceState<String?>(initialValue = null, context) {
        value = ThemeScripts.loadBundled(context)
    }
}

/**
 * The list takes weight 1, so it fills whatever height the title and save row leave, and the save
 * row stays at the bottom.
 */
@Composable
fun copyScriptBrowsing(
    scripts: List<ScriptLine>,
    savedResult: SavedResult?,
    focusState: FocusRequesters,
    allThemes: Boolean,
    canEdit: Boolean,
    onSave: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(JarnTheme.space.medium),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small)
    ) {
        PanelTitle(stringResource(R.string.calvivio_esde_script_title))
        copyScriptList(
            scripts,
            savedResult,
            focusState,
            allThemes,
            Modifier.weight(1f, fill = true).fillMaxWidth()
        )
        saveScriptRow(canEdit, onSave)
    }
}

/**
 * When enabled is false, because the script has not loaded yet, the row is shown but cannot be
 * used.
 */
@Composable
fun saveScriptRow(enabled: Boolean, onClick: () -> Unit) {
    navigateRow(
        label = stringResource(R.string.calvivio_esde_script_save),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        subtitle = stringResource(R.string.calvivio_esde_script_save_hint),
        enabled = enabled
    )
}

@Composable
fun copyScriptList(
    scripts: List<ScriptLine>,
    savedResult: SavedResult?,
    focusState: FocusRequesters,
    allThemes: Boolean,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Whether the Thor settings activity can be resolved on this device
    val thorAvailable = remember(context) {
        val pm = context.packageManager
        // An exception from the lookup becomes null, so both a throw and an unresolved activity
        // count as unavailable and show the warning card; this is computed once per context.
        runCatching {
            val intent = Intent(Intent.ACTION_MAIN)
                .setComponent(ThorSettings.component)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            pm.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0L))
        }.getOrNull() != null
    }
    FocusScrollList(focusState.listState) {
        LazyColumn(
            modifier = modifier,
            state = focusState.listState,
            verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small)
        ) {
            // Item order is: the safety card (the initial focus target), one card per script line,
            // the Thor warning only when unavailable, then the steps card only after a save.
            item { safetyBlock(Modifier.focusRequester(focusState.firstRequester)) }
            items(scripts) { line -> scriptLineRow(line, allThemes) }
            if (!thorAvailable) {
                item {
                    scriptFocusCard {
                        cardBody(stringResource(R.string.calvivio_esde_script_safety_thor_warning))
                    }
                }
            }
            if (savedResult != null) {
                item {
                    runSteps(savedResult.fileName, Modifier.focusRequester(focusState.stepsRequester))
                }
            }
        }
    }
}

/**
 * The explanation always shows when selected is true; otherwise it shows only while the card is
 * focused and the explanation is non-empty, so lines with empty text never expand.
 */
@Composable
fun scriptLineRow(line: ScriptLine, selected: Boolean) {
    val expanded = remember { mutableStateOf(false) }
    scriptFocusCard(onFocus = { focused -> expanded.value = focused && line.explanation.isNotEmpty() }) {
        cardHeading("${line.line}  ${line.code}")
        if (selected || expanded.value) {
            cardBody(line.explanation)
        }
    }
}

@Composable
fun focusStepsAfterSave(savedResult: SavedResult?, focusState: FocusRequesters) {
    // Keyed on savedResult, so it reruns for each new result; the initial null does nothing.
    LaunchedEffect(savedResult) {
        if (savedResult != null) {
            focusState.stepsRequester.requestFocus()
        }
    }
}

@Composable
fun copyScriptViewOpen(onSave: () -> Unit, onBack: () -> Unit, copyLine: Int?) {
    // SideEffect runs after every successful composition, so CopyScriptViewState always holds the
    // latest callbacks and copy line; close runs once, when this leaves composition.
    SideEffect {
        CopyScriptViewState.open(onSave, onBack, copyLine)
    }
    DisposableEffect(Unit) {
        onDispose { CopyScriptViewState.close() }
    }
}

@Composable
fun scriptFocusCard(
    modifier: Modifier = Modifier,
    onFocus: (Boolean) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // One interaction source feeds both focusOutline and focusable, so the outline and background
    // track the same focus state; onFocusChanged sits before focusable so it sees that node's
    // focus, and padding follows background so the colour fills the padded area.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = CardTheme.shapes.card
    val background = if (focused) {
        CardTheme.colors.focused
    } else {
        CardTheme.colors.background
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { onFocus(it.isFocused) }
            .focusOutline(shape, interactionSource)
            .focusable(interactionSource = interactionSource)
            .background(background, shape)
            .padding(CardTheme.dimens.padding),
        verticalArrangement = Arrangement.spacedBy(CardTheme.dimens.spacing),
        content = content
    )
}

@Composable
fun copyScriptPanel(onBack: () -> Unit) {
    // The theme text doubles as the mode switch: empty means the copy applies to all themes.
    val theme = ThemeUiState.draft
    val bundledScript by rememberBundledScript()
    val color = theme.text()
    // Re-stamps only when the loaded script or the text changes, and stays null until loading
    // finishes.
    val stampedScript = remember(bundledScript, color) {
        bundledScript?.let { ThemeScripts.withThemeCopy(it, theme.text()) }
    }
    val copyExplanations = stringArrayResource(R.array.calvivio_esde_script_lines).toList()
    // An empty color picks the all-themes wording; otherwise the one-theme wording is formatted
    // with color.
    val activeCopyExplanation = if (color.isEmpty()) {
        stringResource(R.string.calvivio_esde_script_line_only_all)
    } else {
        stringResource(R.string.calvivio_esde_script_line_only_one, color)
    }
    // Pairs each script line with its explanation; the theme copy line gets the theme-specific text
    val scriptLines = remember(stampedScript, copyExplanations, activeCopyExplanation) {
        if (stampedScript != null) {
            // The copy line number is treated as 1-based, so copyIndex 3 replaces the explanation
            // at index 2; a null index leaves every explanation unchanged.
            val copyIndex = ThemeScripts.findCopyLine(stampedScript)
            val explanations = copyExplanations.mapIndexed { idx, line ->
                if (copyIndex != null && idx == copyIndex - 1) activeCopyExplanation else line
            }
            // Dropping one trailing newline keeps "a\nb\n" at two lines instead of adding an empty
            // third. Lines beyond the explanation array get "" and are numbered from 1.
            stampedScript.removeSuffix("\n").split("\n").mapIndexed { idx, code ->
                ScriptLine().apply {
                    number = idx + 1
                    this.code = code
                    explanation = if (idx in explanations.indices) explanations[idx] else ""
                }
            }
        } else {
            emptyList()
        }
    }
    val savedResult = remember { mutableStateOf<SavedResult?>(null) }
    // Remembered once, since it only writes the stable state holder.
    val onSaved: (SavedResult) -> Unit = remember { { result -> savedResult.value = result } }
    val context = LocalContext.current
    val downloadsResolver = remember(context) {
        ScriptDownloader(context.contentResolver, MediaStore.Downloads.EXTERNAL_CONTENT_URI)
    }
    val scope = rememberCoroutineScope()
    // Does nothing while the script is unloaded. The save runs in the panel's coroutine scope, so
    // it is cancelled if the panel leaves composition first; the stored result adds the steps card
    // and moves focus to it.
    val saveAction: () -> Unit = remember(stampedScript, scope, downloadsResolver, color) {
        {
            if (stampedScript != null) {
                scope.launch { onSaved(downloadsResolver.saveScript(stampedScript, color)) }
            }
        }
    }
    val back: () -> Unit = remember(onBack) { { onBack() } }
    // Created once, so the focus targets and scroll position survive recomposition.
    val focusState = remember { FocusRequesters(FocusRequester(), FocusRequester(), LazyListState(0, 0)) }
    copyScriptViewOpen(saveAction, back, bundledScript?.let { ThemeScripts.findCopyLine(it) })
    RequestInitialFocus(focusState.firstRequester)
    focusStepsAfterSave(savedResult.value, focusState)
    // Acts on key-up only, so holding Menu saves once on release rather than on each repeated
    // key-down. It returns true to consume Menu and false to let other keys pass.
    val onKey: (KeyEvent) -> Boolean = remember(saveAction) {
        { event ->
            if (event.type == KeyEventType.KeyUp && event.key == Key.Menu) {
                saveAction()
                true
            } else {
                false
            }
        }
    }
    // The browsing view treats an empty color as all themes and allows saving once the stamped
    // script exists.
    SettingsPanel(back, onKey) {
        copyScriptBrowsing(
            scriptLines,
            savedResult.value,
            focusState,
            color.isEmpty(),
            stampedScript != null,
            saveAction
        )
    }
}
