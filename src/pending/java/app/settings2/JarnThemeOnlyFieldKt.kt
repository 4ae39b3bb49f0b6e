/*
 * Renders the settings row for a theme "only" value held in an InstallState, and the typing page
 * used to edit it. The row shows state.value() with a hint and opens editing through state.open.
 * It also hands its FocusRequester to state.accept once it enters composition. The typing page
 * stacks a panel with the typed input and its validation error, a one-line script preview and a
 * keyboard. The keyboard feeds text into state.type and ends editing through onClose or
 * state.cancel. The preview only appears when a draft script exists and contains a copy line.
 */
@file:JvmName("JarnThemeOnlyFieldKt")

package app.settings2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appearance.currentColors
import appearance.currentSpace
import appearance.currentType
import components.text
import app.editor.valueRow
import app.filecache.InstallState
import app.filecache.OnlyFieldError
import app.filecache.ThemeScripts
import esde.onlyThemeState
import brian.home.R
import app.keyboard2.JarnTextKeyboard
import app.ixtelor.theme.JarnTheme

////////////
// Composables
////////////

@Composable
fun themeRow(showPreview: Boolean, state: InstallState = onlyThemeState) {
    val focusRequester = remember { FocusRequester() }
    val focused = remember { mutableStateOf(false) }
    // LaunchedEffect runs after this composition, so the focusRequester modifier attached below is
    // in place before state.accept receives it.
    returnFocusToRow(state, focusRequester)
    Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.extraSmall), horizontalAlignment = Alignment.Start) {
        // An empty value selects the generic hint; any other value is formatted into the "set"
        // hint, e.g. "mytheme" appears inside that string.
        var hint = when (state.value()) {
            "" -> stringResource(R.string.calvivio_esde_script_only_hint_empty)
            else -> stringResource(R.string.calvivio_esde_script_only_hint_set, state.value())
        }
        // An empty value shows a placeholder instead of a blank cell. Focus changes update
        // focused, which decides whether the preview below is drawn.
        valueRow(
            stringResource(R.string.calvivio_esde_script_only_label),
            state.value().ifEmpty { stringResource(R.string.calvivio_esde_script_only_value_empty) },
            subtitle = hint,
            onClick = state::open,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("jarn-esde-only-row")
                .focusRequester(focusRequester)
                .onFocusChanged { focused.value = it.isFocused },
        )
        // The script line is only previewed while the row has focus
        if (showPreview && focused.value) linePreview(state.value())
    }
}

@Composable
fun themeFieldPanel(state: InstallState, style: TextStyle = nameStyle(), modifier: Modifier) {

    val colors = currentColors()
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(currentSpace().small, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        text( stringResource(R.string.calvivio_esde_script_only_keyboard_title), currentType().titleMedium, colors.textSecondary )
        // A null input is passed as "", so typedName shows the muted placeholder rather than
        // nothing.
        typedName( state.input.value ?: "", style )
        text( stringResource(R.string.calvivio_esde_script_only_name_hint), currentType().bodySmall, colors.textSecondary )
        text( stringResource(R.string.calvivio_esde_script_only_allowed), currentType().bodySmall, colors.textMuted )
        // Called even when the error is Ok, so the panel keeps reserved space for the message.
        nameError(state.error.value)
    }
}

@Composable
fun JarnThemeOnlyFieldPage_themeTyping(showPanel: Boolean, onClose: () -> Unit, state: InstallState = onlyThemeState) {

    Column(
        Modifier.fillMaxSize().padding(JarnTheme.space.large),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        horizontalAlignment = Alignment.Start,
    ) {
        if (showPanel) {
            // Same monospace style as the row, enlarged to textSize for the full-screen panel.
            val panelStyle = nameStyle().copy(fontSize = textSize)
            // weight(1f) gives the panel whatever height the preview and keyboard leave, which
            // keeps the keyboard at the bottom.
            themeFieldPanel(state, panelStyle,  Modifier.weight(1f))
            // Only a valid candidate is previewed; while the input is invalid the preview keeps
            // showing the stored value.
            linePreview(if (state.isValid()) state.candidate.value else state.value())
        }
        themeKeyboard(state, onClose)
    }
}

@Composable
fun typedName(name: String, style: TextStyle) {
    Row(verticalAlignment = Alignment.CenterVertically) {

        if (name.isEmpty()) text(
            stringResource(R.string.calvivio_esde_script_only_value_empty),
            style, JarnTheme.colors.textMuted, maxLines = 1,
        )
        else text( name, style, JarnTheme.colors.textPrimary, maxLines = 1 )

        blinkingCaret(style)
    }
}

@Composable
fun blinkingCaret(style: TextStyle) {
    // Alpha runs linearly from 1 to 0 in 530 ms and then reverses, so one full blink takes 1060
    // ms.
    val caretAlpha by rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(530, easing = LinearEasing), RepeatMode.Reverse),
        label = "caretAlpha",
    )
    text( "|", style, JarnTheme.colors.accent, Modifier.alpha(caretAlpha) )
}

// Shows the script line that the theme copy writes for this name, if the draft has one
@Composable
fun linePreview(name: String) {
    val draft = rememberDraft()
    // Recomputed only when the draft text or the name changes. A null result returns early, so
    // nothing is drawn.
    val line = remember(draft.value, name) {
        val script = draft.value ?: return@remember null
        // The returned number is used as 1-based: a copy line of 3 selects index 2 of the split
        // lines.
        val lineNumber = ThemeScripts.findCopyLine(script) ?: return@remember null
        // Dropping one trailing newline stops split from adding an empty last element. The index
        // found in the unmodified draft is then read from the rewritten script.
        ThemeScripts.withThemeCopy( script, name).removeSuffix("\n").split("\n")[lineNumber - 1]
    } ?: return
    ScriptCode(line, source = name)
}

@Composable
fun themeKeyboard(state: InstallState, onClose: () -> Unit) {
    val title = stringResource(R.string.calvivio_esde_script_only_keyboard_title)
    // Confirming passes the final text to state.type before onClose. Cancelling goes to
    // state.cancel. state::type is also given as the last argument.
    JarnTextKeyboard(
        title,
        false,
        { value: String -> state.type(value); onClose() },
        state::cancel,
        Modifier.fillMaxWidth(),
        state.input.value ?: "",
        65,
        true,
        state::type,
    )
}

@Composable fun nameError(error: OnlyFieldError) {
    // With no else branch, this when must name every OnlyFieldError case. Ok maps to null, so no
    // message is drawn.
    var message = when (error) {
        OnlyFieldError.NotAName -> R.string.calvivio_esde_script_only_dots
        OnlyFieldError.TooLong -> R.string.calvivio_esde_script_only_too_long
        OnlyFieldError.BadCharacters -> R.string.calvivio_esde_script_only_invalid
        OnlyFieldError.Ok -> null
    }
    // The box keeps at least minTouchSize of height even without a message, so the layout does not
    // shift when an error appears or clears.
    Box(Modifier.fillMaxWidth().heightIn(min = minTouchSize), contentAlignment = Alignment.Center) {
        message?.let { text( stringResource(it), JarnTheme.type.bodySmall, JarnTheme.colors.error, maxLines = 2 ) }
    }
}

////////////
// Helpers
////////////

@Composable fun returnFocusToRow(state: InstallState, focusRequester: FocusRequester) {
    // The Unit key means the effect does not rerun on recomposition, so a different state passed
    // later would not receive the requester.
    LaunchedEffect(Unit) { state.accept(focusRequester) }
}

/**
 * A monospace variant of bodyLarge is used for typed names and previews.
 */
@Composable fun nameStyle(): TextStyle =
    JarnTheme.type.bodyLarge.copy(
        fontFamily = FontFamily.Monospace,
    )

/**
 * Minimum height reserved for the error line.
 */
val minTouchSize = 48.dp
/**
 * Font size of the typed name on the typing panel.
 */
val textSize = 28.sp
