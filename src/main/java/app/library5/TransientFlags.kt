package app.library5

import androidx.compose.runtime.mutableStateOf

/**
 * Process-wide Compose state. Composables reading these flags recompose when they change.
 */
object TransientFlags {
    val pending = mutableStateOf(false)
    val visible = mutableStateOf(false)

    fun isVisible(): Boolean = visible.value
}
