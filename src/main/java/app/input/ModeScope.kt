package app.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda

/** Provides a screen's input: the shared input [state] and the [mode] of the screen that [content] draws. */
object ModeScope {
    @Composable
    fun ProvideMode(state: JarnInputState, mode: CompanionMode, content: @Composable () -> Unit) {
        JarnInputComposeKt.ProvideJarnInput(state, mode, rememberComposableLambda(-833975837, true, content), currentComposer, 0)
    }
}
