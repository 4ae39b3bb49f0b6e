/*
 * Opens a gamelist file as a stream and passes it to the importer; a missing file or any exception
 * during import becomes a null result, with a logged warning.
 */
package app.esde

import android.util.Log
import java.io.File
import java.io.FileInputStream

object GamelistReadCoroutine {
    /**
     * Reads [file] through [importer]; returns null when the file is missing
     * or reading it fails.
     */
    @JvmStatic
    suspend fun readGamelistSafe(
        file: File,
        importer: GamelistImporter,
        arcadedbName: Long,
        systemId: String,
        paths: MutableSet<String>,
    ): GamelistFileCounts? {
        // A directory at the path also returns null before any stream is opened.
        if (!file.exists() || !file.isFile) return null
        return try {
            FileInputStream(file).use { stream ->
                importer.importGamelist(stream, arcadedbName, systemId, paths)
            }
        } catch (e: Exception) {
            Log.w("GamelistImporter", "Failed to read gamelist " + file.absolutePath, e)
            null
        }
    }
}
