package crashlog

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Process-wide crash log state. The Application sets [appContext] and keeps the default handler it
 * replaced in [defaultHandler], so a crash can be written and then passed on to it.
 */
object CrashLogger {
    var appContext: Context? = null

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /** Appends the crash to crash_log.txt in the app's files directory; a failure to write is only logged. */
    fun log(thread: Thread, throwable: Throwable) {
        val context = appContext ?: return
        try {
            File(context.filesDir, "crash_log.txt")
                .appendText("${System.currentTimeMillis()} ${thread.name}\n${Log.getStackTraceString(throwable)}\n")
        } catch (e: Exception) {
            Log.e("CrashLogger", "Could not write the crash log", e)
        }
    }
}
