package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * D-pad navigation for a focusable item: each direction key runs its own callback, and the centre,
 * enter and A keys run onEnter. Only key-down events are taken; every other key passes on.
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
