package app.ui.screens

import androidx.compose.runtime.MutableState

/** Sets a flag, as ActionRunner's kind 0 marks the feed whose URL the field holds. */
object ToggleHelper {
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
