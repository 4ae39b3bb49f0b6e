/*
 * Manages a transient UI-hiding state kept in TransientFlags. NowVideoVisibilityReport sets
 * TransientFlags.pending, and showToggleHint reads it to decide whether to bind a toggle action.
 * The remaining parts read TransientFlags.isVisible(): one mirrors it into the input state, one
 * adds a full-size tap layer that toggles it, and one fades hideable UI.
 */
@file:JvmName("NowVideoVisibility")
package app.library5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import brian.home.R
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.animationSpecOf
import app.input.ActionType
import app.input.KeyBindingTable
import app.input.LocalJarnState

@Composable
internal fun NowHiddenUiInput() {
    val jarnState = LocalJarnState.current
    val uiVisible = TransientFlags.isVisible()

    // Keyed on both values, so each change disposes the old effect (setting false) and then pushes
    // the current value; leaving composition leaves the flag false.
    DisposableEffect(jarnState, uiVisible) {
        jarnState.setUiVisibilityFlag(uiVisible)
        onDispose {
            jarnState.setUiVisibilityFlag(false)
        }
    }
}

@Composable
internal fun BoxScope.NowHiddenUiTouch() {
    // The tap layer exists only while isVisible() is true; otherwise touches reach the content
    // beneath.
    if (!TransientFlags.isVisible()) return

    Box(
        Modifier
            .matchParentSize()
            .testTag("now_hidden_ui_touch")
            .pointerInput(Unit) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // Only a tap that stays within touch slop toggles; drags and pointers already
                    // consumed elsewhere are ignored.
                    val up = awaitUpWithinSlop(down, viewConfiguration.touchSlop)
                    if (up != null) {
                        // Consuming the up keeps other handlers from also acting on this tap.
                        up.consume()
                        TransientFlags.toggleUi()
                    }
                }
            },
    )
}

@Composable
internal fun NowVideoVisibilityReport(visible: Boolean) {
    // Resetting pending to false on dispose stops showToggleHint from offering the toggle after
    // this report leaves composition.
    DisposableEffect(visible) {
        TransientFlags.pending.value = visible
        onDispose {
            TransientFlags.pending.value = false
        }
    }
}

// Waits for the pointer of [down] to go up; null if it is consumed, lost or moves farther than [slop].
suspend fun AwaitPointerEventScope.awaitUpWithinSlop(
    down: PointerInputChange,
    slop: Float,
): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == down.id }
        // Distance is measured from the original down position, not from the previous event, so
        // slow drifting still counts.
        if (change == null || change.isConsumed || (change.position - down.position).getDistance() > slop) {
            return null
        }
        if (change.changedToUp()) return change
    }
}

@Composable
internal fun Modifier.nowHideableUi(): Modifier {
    val motion = JarnTheme.motion
    // Animates toward 0 while isVisible() is true and toward 1 otherwise, using the theme's fade
    // motion spec.
    val uiAlpha by animateFloatAsState(
        targetValue = if (TransientFlags.isVisible()) 0f else 1f,
        animationSpec = animationSpecOf(motion.fade),
        label = "NowHideableUi",
    )
    // Alpha in graphicsLayer changes only drawing; layout and pointer input stay as they are.
    return graphicsLayer { alpha = uiAlpha }
}

fun showToggleHint(keyBindings: KeyBindingTable, hintRes: Int?, action: () -> Unit) {
    // The show or hide hint is chosen from isVisible() at call time, so the label changes only
    // when this is called again.
    if (TransientFlags.pending.value) {
        KeyBindingTable.bind(
            keyBindings,
            ActionType.Context,
            hintRes,
            false,
            TransientFlags::toggleUi,
            null,
            if (TransientFlags.isVisible()) {
                R.string.calvivio_hint_hold_show_ui
            } else {
                R.string.calvivio_hint_hold_hide_ui
            },
            null,
            action,
            84,
        )
    } else {
        // Without pending, nothing is bound when hintRes is null.
        if (hintRes != null) KeyBindingTable.bind(keyBindings, ActionType.Context, hintRes, false, null, null, null, null, action, 124)
    }
}
