package app.options

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Every call of snapshotState returns the same captured state object.
 */
internal object SharedState {
    // Callback around a single nullable state, created once per process.
    val snapshotState: () -> MutableState<Any?> = mutableStateOf<Any?>(null).let { state -> { state } }
}
