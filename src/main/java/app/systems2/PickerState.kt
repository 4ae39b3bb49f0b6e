package app.systems2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Picker state shared across compositions for the lifetime of the process. */
object PickerState {
    /**
     * A plain var that Compose does not observe, unlike pendingState.
     */
    var lastPath: String? = null
    val pendingState: MutableState<Any?> = mutableStateOf(null)
}
