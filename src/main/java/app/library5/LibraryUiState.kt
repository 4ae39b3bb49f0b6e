package app.library5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Both values start as null and accept any type, so readers must check what they hold.
 */
object LibraryUiState {
    val loading: MutableState<Any?> = mutableStateOf(null)
    val error: MutableState<Any?> = mutableStateOf(null)
}
