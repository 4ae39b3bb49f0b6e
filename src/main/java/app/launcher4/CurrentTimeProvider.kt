/*
 * Returns the current wall-clock time in milliseconds each time it is invoked.
 */
package app.launcher4

import kotlin.jvm.functions.Function0

internal object CurrentTimeProvider : Function0<Long> {

    override operator fun invoke(): Long {
        return System.currentTimeMillis()
    }
}
