/*
 * Renders a first-run onboarding step where the user picks how a screen switch is cued.
 * FirstRunSwitchCueStep looks up a look store from the context, shows the header, and then, if the
 * store exists, collects its tile settings to mark the current cue. Each FirstRunCueOption writes
 * the chosen cue back to the store when clicked and calls previewSwitchCue when it gains focus. A
 * button calls the controller's switchScreen, and FirstRunCueSample draws a sample box that can
 * optionally take focus when it first appears.
 */
@file:JvmName("FirstRunCueStepKt")

package firstrun

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.shell.Wordmark
import app.editor.ButtonStyle
import app.editor.JarnText
import app.editor.JarnButton
import components.JarnMarkLine
import components.JarnOptionRow
import app.launcher.JarnHelpers
import app.refresh.indicator.BorderStyle
import indication.focusIndication
import brian.home.R
import app.cysalin.MotionLocals
import app.settings3.SwitchCue as ComposeFilterState
import app.ixtelor.theme.JarnTheme
import brirevan.helpers.HomeUtils

/** First-run onboarding step that lets the user pick how a screen switch is cued. */
@Composable
internal fun FirstRunSwitchCueStep(controller: FirstRunController) {
    val context = LocalContext.current
    // Keyed on context, so the store lookup runs again only when the context changes, not on every
    // recomposition.
    val resolvedStore = remember(context) { HomeUtils.getJarnLookStore(context) }
    DragState.showCueHeader(
        titleRes = R.string.calvivio_first_run_cue_title,
        bodyRes = R.string.calvivio_first_run_cue_body,
    )
    // The header is shown before this return, so a null store still leaves the title and body on
    // screen, but without options, button or sample.
    if (resolvedStore == null) return
    // Recomposes whenever tileSettings emits, so after switchCue writes to the store, the selected
    // flags follow the new value.
    val cueSettings by resolvedStore.tileSettings.collectAsState()
    DisposableEffect(Unit) {
        onDispose { }
    }

    // In accessibility traversal, traversalIndex 6f places this column after siblings with lower
    // indices and before those with higher ones.
    Column(
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
            .semantics { traversalIndex = 6f },
    ) {
        // Adds one row for each enum entry, in declaration order. Only the entry equal to the
        // stored switchCue is marked selected.
        ComposeFilterState.entries.forEach { cue ->
            FirstRunCueOption(
                cue = cue,
                selected = cue == cueSettings.switchCue,
                onSelect = { resolvedStore.switchCue(cue) },
            )
        }
    }
    JarnButton(
        text = stringResource(R.string.calvivio_hint_switch_screen),
        onClick = remember(controller) { controller::switchScreen },
        style = ButtonStyle.Secondary,
    )
    // With showRequester false, the sample neither requests focus nor draws a focus indication, so
    // focus stays with the option rows.
    FirstRunCueSample(showRequester = false)
}

@Composable
fun FirstRunCueOption(
    cue: ComposeFilterState,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    JarnOptionRow(
        text = stringResource(
            when (cue) {
                ComposeFilterState.Pulse -> R.string.calvivio_switch_cue_pulse
                ComposeFilterState.Dim -> R.string.calvivio_switch_cue_dim
                ComposeFilterState.TabMark -> R.string.calvivio_switch_cue_tab_mark
            },
        ),
        onClick = onSelect,
        modifier = Modifier.onFocusChanged { focusState ->
            if (focusState.isFocused) previewSwitchCue(cue)
        },
        selected = selected,
        focusHint = stringResource(
            when (cue) {
                ComposeFilterState.Pulse -> R.string.calvivio_switch_cue_pulse_hint
                ComposeFilterState.Dim -> R.string.calvivio_switch_cue_dim_hint
                ComposeFilterState.TabMark -> R.string.calvivio_switch_cue_tab_mark_hint
            },
        ),
    )
}

@Composable
fun FirstRunCueSample(showRequester: Boolean = true) {
    // The same interaction source is passed to focusIndication and focusable, so the indication
    // reacts to this Box's own focus.
    val demoScope = remember { MutableInteractionSource() }
    val cornerRadius = JarnHelpers.getRadius().large
    val demoRequester = remember { FocusRequester() }
    // Focus is requested only in the branch that also attaches demoRequester to the modifier. The
    // request runs once each time this enters composition.
    if (showRequester) {
        LaunchedEffect(Unit) {
            demoRequester.requestFocus()
        }
    }
    val demoModifier = if (showRequester) {
        Modifier
            .focusRequester(demoRequester)
            .focusIndication(
                shape = cornerRadius,
                interactionSource = demoScope,
                borderStyle = BorderStyle.Scale,
            )
            .focusable(interactionSource = demoScope)
    } else {
        // With the plain Modifier, the Box is not focusable and shows no indication, only its
        // background.
        Modifier
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.getSpace().medium),
    ) {
        if (MotionLocals.current.enabled) {
            Wordmark(size = 0.dp)
        }
        // The background shape uses the same large radius as the focus indication.
        Box(
            modifier = demoModifier
                .background(
                    color = JarnHelpers.getColors().surface,
                    shape = cornerRadius,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            JarnText(
                text = stringResource(R.string.calvivio_section_systems),
                style = JarnHelpers.getType().label,
                color = JarnHelpers.getColors().onSurface,
                modifier = Modifier.padding(
                    horizontal = JarnHelpers.getSpace().medium,
                    vertical = JarnHelpers.getSpace().extraSmall,
                ),
                maxLines = 1,
            )
            JarnMarkLine()
        }
    }
}
