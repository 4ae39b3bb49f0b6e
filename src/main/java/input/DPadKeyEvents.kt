package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * Runs the matching callback when a D-pad direction or a confirm key (D-pad centre, Enter, gamepad
 * A) goes down, and consumes that event; key-ups and every other key pass on.
 */
fun Modifier.handleDPadKeyEvents(
    onUp: () -> Unit,
    onDown: () -> Unit,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    onEnter: () -> Unit,
): Modifier = onKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
    when (event.key) {
        Key.DirectionUp -> onUp()
        Key.DirectionDown -> onDown()
        Key.DirectionLeft -> onLeft()
        Key.DirectionRight -> onRight()
        Key.DirectionCenter, Key.Enter, Key.NumPadEnter, Key.ButtonA -> onEnter()
        else -> return@onKeyEvent false
    }
    true
}

/** The same D-pad handling as [handleDPadKeyEvents]. */
fun Modifier.withKeyHandlers(
    onUp: () -> Unit,
    onDown: () -> Unit,
    onLeft: () -> Unit,
    onRight: () -> Unit,
    onEnter: () -> Unit,
): Modifier = handleDPadKeyEvents(onUp, onDown, onLeft, onRight, onEnter)
