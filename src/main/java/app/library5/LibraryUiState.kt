package app.library5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.input.CompanionMode

/**
 * Both values start as null and accept any type, so readers must check what they hold.
 */
object LibraryUiState {
    val loading: MutableState<Any?> = mutableStateOf(null)
    val error: MutableState<Any?> = mutableStateOf(null)

    /** The game whose file a Now page found missing, asked about in its missing dialog (ResumeComposables). */
    val selectPin: MutableState<JarnLibraryGame?> = mutableStateOf(null)

    /** The screen that asked, the only one whose dialog shows it. */
    val onAction: MutableState<CompanionMode?> = mutableStateOf(null)

    fun dismiss() {
        selectPin.value = null
        onAction.value = null
    }
}
