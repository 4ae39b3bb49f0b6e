package app.actions

import app.model.CrashLog
import crashlog.CrashLogger

/**
 * The crash files that [CrashLogger] wrote, newest first: each with its name, the time it was
 * written, its first line as a preview and its whole text. Empty before the Application has set
 * the crash logger's context.
 */
fun jarnCrashLogs(): List<CrashLog> {
    val context = CrashLogger.appContext ?: return emptyList()
    val files = CrashLogger.crashDir(context).listFiles { file -> file.isFile } ?: return emptyList()
    return files.sortedByDescending { it.lastModified() }.map { file ->
        val content = file.readText()
        CrashLog(
            fileName = file.name,
            timestamp = file.lastModified(),
            content = content,
            preview = content.lineSequence().firstOrNull().orEmpty(),
        )
    }
}
