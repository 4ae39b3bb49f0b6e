/*
 * Waits a delay chosen by the variant code, then writes a new value into the given state. The
 * overlays use variants 0 and 1 to set their state true so they fade in shortly after first
 * composition.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoHideEffect(private val variant: Int, private val visible: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (variant) {
            0 -> { delay(10L); (visible as MutableState<Any?>).value = true }
            1 -> { delay(100L); (visible as MutableState<Any?>).value = true }
            2 -> { delay(220L); (visible as MutableState<Any?>).value = emptySet<Any?>() }
            // Variant 3 needs a Boolean state and hides it only if it is currently true.
            3 -> { if (visible.value as Boolean) { delay(1500L); (visible as MutableState<Any?>).value = false } }
            else -> { if (visible.value != null) { delay(650L); (visible as MutableState<Any?>).value = null } }
        }
    }
}
