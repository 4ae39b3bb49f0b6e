/*
 * Wraps a Compose MutableState; each get or invoke reads its current value at call time.
 */
package app.input

import androidx.compose.runtime.MutableState

class StateValueReference(
    private val receiver: MutableState<*>,
) {
    operator fun invoke(): Any? = get()

    fun get(): Any? = receiver.value
}
