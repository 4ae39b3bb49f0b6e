package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Writes each value it is handed into [state]: the free-positioned apps layout hands it the measured
 * container size, and the settings' FocusRequesterHolder the panel (ScreenType) or overlay to open.
 */
class StateSetter<T>(private val state: MutableState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        state.value = value
    }
}
