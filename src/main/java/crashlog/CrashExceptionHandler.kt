package crashlog

import android.util.Log

/**
 * Default uncaught-exception handler: logs the crash through [CrashLogger], then hands it to the
 * handler that was the default before this one.
 */
class CrashExceptionHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("CrashLogger", "Uncaught exception in ${thread.name}", throwable)
        CrashLogger.log(thread, throwable)
        CrashLogger.defaultHandler?.uncaughtException(thread, throwable)
    }
}
