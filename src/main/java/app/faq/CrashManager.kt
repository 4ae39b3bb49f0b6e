package app.faq

import app.actions.DeviceStats
import crashlog.CrashLogger
import java.io.File

/** The crash files of the utilities panel's crash log list: read through [DeviceStats], deleted one by one or all at once. */
object CrashManager {
    suspend fun loadCrashFiles(info: DeviceStats): List<JarnCrashEntry> = info.getProcesses()

    fun deleteCrash(info: DeviceStats, fileName: String) {
        File(CrashLogger.crashDir(info.context), fileName).delete()
    }

    fun clearAll(info: DeviceStats) {
        CrashLogger.crashDir(info.context).listFiles()?.forEach { it.delete() }
    }
}
