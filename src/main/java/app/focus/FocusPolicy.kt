package app.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.input.CompanionMode
import app.input.JarnInputState
import app.input.LocalJarnScreen
import app.input.LocalJarnState

/**
 * Whether content may pull focus to itself on [screen]: not while a layer that is not passive (the deck
 * panel, a dialog, a sheet) is open over it in [input], as the input's routing blocks the screen then.
 */
class FocusPolicy(private val input: JarnInputState, private val screen: CompanionMode) {
    fun isBlocked(): Boolean = input.hasActiveLayer(screen)
}

/** The focus policy of the subtree: its input state's layers on its screen (`LocalJarnState`, `LocalJarnScreen`). */
object LocalFocusPolicy {
    val current: FocusPolicy
        @Composable
        @ReadOnlyComposable
        get() = FocusPolicy(LocalJarnState.current, LocalJarnScreen.current)
}
