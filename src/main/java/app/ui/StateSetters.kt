package app.ui

import androidx.compose.runtime.MutableState

/** Shows or hides whatever the boolean state drives. */
fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
