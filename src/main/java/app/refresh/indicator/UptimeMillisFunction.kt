/*
 * Wraps SystemClock.uptimeMillis as a zero-argument function reference, so UPTIME_MILLIS() returns
 * milliseconds since boot, excluding deep sleep, typed as a Function0.
 */
package app.refresh.indicator

import android.os.SystemClock
import kotlin.jvm.internal.FunctionReferenceImpl

class UptimeMillisFunction(
    arity: Int, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Long {
        return SystemClock.uptimeMillis();
    }

    companion object {
        public val UPTIME_MILLIS: UptimeMillisFunction =
            UptimeMillisFunction(0, SystemClock::class.java, "uptimeMillis", "uptimeMillis()J", 0)
    }
}
