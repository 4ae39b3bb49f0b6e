package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key

// On a D-pad down press, moves focus to focusRequester; the event counts as handled
// only when requesting focus did not throw.
class FocusOnKeyDownHandler(
    val enabled: Boolean,
    val isScrolling: MutableState<Boolean>,
    val canMoveDown: State<Boolean>,
    val focusRequester: FocusRequester,
) : (KeyEvent) -> Boolean {

    /**
     * Key up and other keys return false so the event propagates. A down press while scrolling,
     * blocked or disabled is also left unconsumed.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean =
        keyEvent.type == KeyEventType.KeyDown &&
            keyEvent.key == Key.DirectionDown &&
            if (isScrolling.value) false
            else if (!canMoveDown.value || !enabled) false
            else runCatching { focusRequester.requestFocus() }.isSuccess
}
