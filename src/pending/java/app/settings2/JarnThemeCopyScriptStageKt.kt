/*
 * Shows a theme field panel above a scrolling, line-numbered listing of a bundled script with the
 * theme copy spliced in. JarnThemeCopyScriptStage builds the script text from the shared editor
 * state, picks at most one line to mark, and scrolls the list to it whenever it changes.
 * StageTyping splits the screen 0.4/0.6 between the editor panel and StageScriptBody.
 * StageScriptBody draws each line through StageScriptLine, which uses JarnScriptLineNumber and
 * JarnScriptCode. Close and key events from UtilityLayer are passed to the editor.
 */
@file:JvmName("JarnThemeCopyScriptStageKt")

package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.editor.JarnText
import app.launcher.JarnHelpers
import scripts.EditorState
import app.filecache.ThemeScripts
import app.filecache.ThemeUiState
import app.ixtelor.theme.JarnTheme
import app.faq.UtilityLayer
import app.faq.UtilityTitle

import brian.home.R

// Size of the square box that holds a line number.
val StagePadding = 24.dp

/**
 * Draws one script line in monospace, muted unless emphasized, and recolours every occurrence of a
 * non-empty highlight substring.
 */
@Composable
fun JarnScriptCode(
    code: String,
    emphasized: Boolean = true,
    highlight: String?,
    style: TextStyle = JarnTheme.type.body,
) {
    // Script lines are always rendered in a monospace face.
    val monoStyle = style.copy(fontFamily = FontFamily.Monospace)
    // Emphasis changes the colour only, never the weight.
    val color = if (emphasized) {
        JarnTheme.colors.primaryText
    } else {
        JarnTheme.colors.mutedText
    }
    // An empty highlight would split the line between every character, so empty and null both fall
    // back to plain text.
    if (!highlight.isNullOrEmpty()) {
        val strongColor = JarnTheme.colors.highlight
        val annotated = buildAnnotatedString {
            // Splits on the literal substring, so "a/x/b" with highlight "x" gives ["a/", "/b"];
            // re-inserting the highlight between neighbouring parts rebuilds the exact original
            // text.
            val parts = code.split(highlight)
            parts.forEachIndexed { i, part ->
                append(part)
                // The highlight goes only between parts, never after the last one; a line that
                // ends with the highlight still gets it, because the split leaves a trailing empty
                // part.
                if (i < parts.size - 1) {
                    withStyle(SpanStyle(color = strongColor)) { append(highlight) }
                }
            }
        }
        // `color` is the foreground for the whole line; highlighted spans override their own slice.
        BasicText(
            text = annotated,
            style = monoStyle.copy(color = color),
        )
    } else {
        JarnText(
            text = code,
            style = monoStyle,
            color = color,
        )
    }
}

// Line number in the gutter; lit with the highlight colour on the marked line.
@Composable
fun JarnScriptLineNumber(
    number: Int,
    emphasized: Boolean = false,
) {
    JarnText(
        text = number.toString(),
        style = JarnHelpers.type.caption.copy(fontFamily = FontFamily.Monospace),
        color = if (emphasized) JarnHelpers.colors.highlight else JarnHelpers.colors.lineNumber,
        modifier = Modifier.size(StagePadding),
    )
}

/**
 * Entry stage that connects the shared editor state and selection to the script listing.
 */
@Composable
internal fun JarnThemeCopyScriptStage(modifier: Modifier) {
    val editor = ThemeUiState.editor
    // Bundled script with the theme copy spliced in; null until the script is available.
    val output = rememberBundledScript().let { resource ->
        val text = if (editor.hasError()) editor.draft.value else editor.getText()
        val script = resource.value
        // Splicing reruns only when the script or the text changes; a script that is still null
        // gives a null output.
        remember(script, text) { script?.let { ThemeScripts.withThemeCopy(it, text) } }
    }
    val selection = ThemeUiState.selection.value
    // With an editor error the copy step's line is marked, otherwise the selected line.
    val copyLine = remember(output, selection, editor.hasError()) {
        if (output == null) return@remember emptyMap()
        // findCopyLine and the selection may both be null, so listOfNotNull can leave the map
        // empty; the selection is used directly as a zero-based line index.
        val lines = if (editor.hasError()) listOfNotNull(ThemeScripts.findCopyLine(output))
                    else listOfNotNull(selection)
        lines.associateWith { LineStrength.Strong }
    }
    // The list state is hoisted so the scroll effect and the LazyColumn share it.
    val listState = rememberLazyListState()
    // The map holds at most one entry, so this is either the single marked line or null.
    val strongLine = copyLine.entries.firstOrNull { it.value == LineStrength.Strong }?.key
    // Scrolls to the marked line whenever it changes.
    LaunchedEffect(strongLine) {
        // A null line causes no scroll; the list stays where the user left it.
        strongLine?.let { listState.scrollToItem(it) }
    }
    UtilityLayer(
        { editor.close() },
        { event -> editor.onKeyEvent(event) },
    ) { wrapped ->
        StageTyping(
            editor = editor,
            lines = output?.lines().orEmpty(),
            strengths = copyLine,
            listState = listState,
            modifier = modifier.then(wrapped),
        )
    }
}

/**
 * Titled column that lazily lists the script lines, each looked up in strengths by its index.
 */
@Composable
fun StageScriptBody(
    lines: List<String>,
    strengths: Map<Int, LineStrength>,
    listState: LazyListState,
    modifier: Modifier,
    style: TextStyle,
) {
    Column(
        modifier = modifier.padding(
            horizontal = JarnHelpers.space.lg,
            vertical = JarnHelpers.space.xl,
        ),
        verticalArrangement = Arrangement.spacedBy(JarnHelpers.space.md),
        horizontalAlignment = Alignment.Start,
    ) {
        UtilityTitle(stringResource(R.string.calvivio_esde_script_title))
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
        ) {
            // Lines that are absent from strengths are drawn unmarked.
            items(count = lines.size) { index ->
                StageScriptLine(index = index, text = lines[index], strength = strengths[index] ?: LineStrength.None, style = style)
            }
        }
    }
}

/**
 * One row: gutter number, then the code, with a rounded background when the line is marked.
 */
@Composable
fun StageScriptLine(index: Int, text: String, strength: LineStrength, style: TextStyle) {
    val rowShape = JarnHelpers.radius.medium
    val rowColor = JarnHelpers.colors.emphasisBackground
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                when (strength) {
                    LineStrength.None -> Modifier
                    // A marked line gets a background wash over the whole row.
                    LineStrength.Strong -> Modifier.background(
                        color = rowColor,
                        shape = rowShape,
                    )
                },
            )
            .padding(horizontal = JarnHelpers.space.sm, vertical = JarnHelpers.space.xs),
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.space.sm),
        verticalAlignment = Alignment.Top,
    ) {
        // The gutter shows the zero-based index, so the first script line is numbered 0.
        JarnScriptLineNumber(number = index, emphasized = strength == LineStrength.Strong)
        val startPrefix = "if [ -f /sdcard/Android/data/org.es_de.frontend/files/themes/"
        // On the theme guard line, the theme name between the prefix and the file name is highlighted.
        val copyGuard = if (text.startsWith(startPrefix)) {
            // For "…/themes/foo/capabilities.xml ]" this yields "foo"; if the suffix is missing,
            // substringBefore returns the whole remainder instead.
            text.substringAfter(startPrefix).substringBefore("/capabilities.xml ]")
        } else {
            null
        }
        JarnScriptCode(code = text, emphasized = strength == LineStrength.Strong, highlight = copyGuard, style = style)
    }
}

/**
 * Stacks the editor panel over the script body inside the full available size.
 */
@Composable
internal fun StageTyping(
    editor: EditorState,
    lines: List<String>,
    strengths: Map<Int, LineStrength>,
    listState: LazyListState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Weight and inset belong on the children, not on the parent.
        themeFieldPanel(
            state = editor,
            modifier = Modifier.weight(0.4f).padding(horizontal = JarnTheme.space.lg),
        )
        // The script body uses the theme's label style and takes the larger 0.6 share of the
        // height.
        StageScriptBody(
            lines = lines,
            strengths = strengths,
            listState = listState,
            modifier = Modifier.weight(0.6f),
            style = JarnTheme.type.label,
        )
    }
}
