package app.library5

import androidx.compose.runtime.mutableStateOf

/**
 * Process-wide Compose state. Composables reading these flags recompose when they change.
 */
object TransientFlags {
    val pending = mutableStateOf(false)
    val visible = mutableStateOf(false)

    fun isVisible(): Boolean = visible.value

    /** Flips [visible]: a tap or a held key hides the UI when shown and shows it when hidden. */
    fun toggleUi() {
        visible.value = !visible.value
    }
}
