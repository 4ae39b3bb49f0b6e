/*
 * Builds a PointerStatus from the three boolean flags, passed in order, and ignores the
 * continuation argument.
 */
package app.actions

import app.dranenor.PointerStatus
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function4

object FlagsFactory : Function4<Boolean, Boolean, Boolean, Continuation<*>, Any?> {
    override fun invoke(first: Boolean, second: Boolean, third: Boolean, continuation: Continuation<*>): Any? {
        return PointerStatus(first, second, third)
    }
}
