package app.state

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.scroll.HapticSelectionState

/** A tap on the page's background and a long press (the home menu). */
fun Modifier.homeGestures(onTap: () -> Unit, onLongPress: () -> Unit): Modifier =
    pointerInput(Unit) { detectTapGestures(onTap = { onTap() }, onLongPress = { onLongPress() }) }

/**
 * The page's gestures while editing: as [homeGestures], and a press sets [isPressed] (and is
 * reported to [interactionSource]) until it is released. [keys] restart the detector.
 */
fun Modifier.editModeGestures(
    keys: Array<Any>,
    interactionSource: MutableInteractionSource,
    isPressed: MutableState<Boolean>,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
): Modifier = pointerInput(*keys) {
    detectTapGestures(
        onPress = { offset ->
            val press = PressInteraction.Press(offset)
            isPressed.value = true
            interactionSource.tryEmit(press)
            val released = tryAwaitRelease()
            isPressed.value = false
            interactionSource.tryEmit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
        },
        onTap = { onTap() },
        onLongPress = { onLongPress() },
    )
}

/** Asks whether to open the system settings; shown while [state] is open. */
@Composable
fun ActionPromptDialog(state: HapticSelectionState, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (!state.isOpen()) return
    AlertDialog(
        onDismissRequest = { state.close(); onDismiss() },
        text = { Text("Open the system settings?") },
        confirmButton = { TextButton({ state.close(); onConfirm() }) { Text("Open") } },
        dismissButton = { TextButton({ state.close(); onDismiss() }) { Text("Cancel") } },
    )
}
