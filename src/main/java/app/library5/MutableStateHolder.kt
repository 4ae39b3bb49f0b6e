/*
 * Wraps a Compose MutableState that starts at null; writes through setState notify composables
 * that read state.
 */
package app.library5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import interaction.InteractionState

/** Observable cell holding the current [InteractionState]. */
class MutableStateHolder {
    @JvmField val state: MutableState<InteractionState?> = mutableStateOf(null)
    fun setState(value: InteractionState?) { state.value = value }
}
