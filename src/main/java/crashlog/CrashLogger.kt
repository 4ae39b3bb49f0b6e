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

    /** The folder of crash files, one file per crash, that the utilities panel lists. */
    fun crashDir(context: Context): File = File(context.filesDir, "crash_logs")

    /** Writes the crash to its own file, crash_<millis>.txt, in [crashDir]; a failure to write is only logged. */
    fun log(thread: Thread, throwable: Throwable) {
        val context = appContext ?: return
        try {
            val dir = crashDir(context)
            dir.mkdirs()
            File(dir, "crash_${System.currentTimeMillis()}.txt")
                .writeText("${thread.name}\n${Log.getStackTraceString(throwable)}\n")
        } catch (e: Exception) {
            Log.e("CrashLogger", "Could not write the crash log", e)
        }
    }
}
