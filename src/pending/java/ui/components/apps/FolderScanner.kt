/*
 * Performs one of four small jobs chosen by caseId over the untyped paths list: focusing the first
 * FocusRequester, rating imported themes, publishing the list to ThemeStampReader, or listing
 * subdirectory names. Themes are rated by comparing each source folder's current stamp with the
 * one recorded at import. Element types must suit the case: case 1 silently skips anything that is
 * not an EsdeImportRecord, while case 0 and the default case throw on a failed cast.
 */
package ui.components.apps

import androidx.compose.ui.focus.FocusRequester
import app.theme4.EsdeImportRecord
import esde.FileData
import java.io.File
import app.filecache.CardStyle
import app.filecache.EsdeThemeStampReader
import app.theme4.ThemeStampReader

class FolderScanner(
    val caseId: Int,
    val paths: List<Any?>
) {
    suspend fun run(): Any? = when (caseId) {
        0 -> {
            // An empty list is a no-op; only the first requester is focused, and later elements
            // are never cast.
            if (paths.isNotEmpty()) {
                val first = paths[0] as FocusRequester
                first.requestFocus()
            }
            Unit
        }
        1 -> {
            val reader = EsdeThemeStampReader
            // Records sharing a sourceFolder land in one group, so a folder imported several times
            // yields several statuses.
            val recordsByPath = paths.asSequence()
                .filter { it is EsdeImportRecord }
                .map { it as EsdeImportRecord }
                .groupBy(
                    keySelector = { it.sourceFolder },
                    valueTransform = { imp ->
                        val folderFile = File(imp.sourceFolder)
                        val onDisk = reader.invoke(folderFile)
                            ?.let { if (it.loaded != null) it else null }
                        val result: Any = if (onDisk != null) {
                            // Matching either the recorded stamp or the dismissed one counts as
                            // unchanged, so a dismissed update is not reported again.
                            if (onDisk == imp.stamp || onDisk == imp.dismissedStamp) {
                                FileData.ResultUnchanged
                            } else {
                                FileData.ResultUpdate(folderFile, onDisk)
                            }
                        } else {
                            // A folder for which the reader returns null, or a stamp whose loaded
                            // is null, is treated as missing and shown as Imported, not as an
                            // error.
                            FileData.ResultMissing
                        }
                        when {
                            result is FileData.ResultUpdate -> CardStyle.UpdateAvailable
                            result == FileData.ResultUnchanged || result == FileData.ResultMissing -> CardStyle.Imported
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                )
            // Each folder maps to the greatest of its statuses under CardStyle's ordering; groupBy
            // never creates empty groups, so maxOrNull finds a value.
            recordsByPath.mapValues { (_, statuses) -> statuses.maxOrNull() }
        }
        2 -> {
            // Both values are set on the shared ThemeStampReader object, so they are visible
            // beyond this instance.
            ThemeStampReader.didDragBeats = true
            ThemeStampReader.pendingSelfParts.value = paths
            Unit
        }
        else -> {
            // Collects the names of all subdirectories of the given paths
            val contentRoots = mutableListOf<String>()
            paths.forEach { path ->
                val rawPath = path as String
                val entries = File(rawPath).listFiles()
                val dirNames = if (entries != null) {
                    entries
                        .filter { it.isDirectory }
                        .map { it.name }
                } else {
                    emptyList()
                }
                contentRoots.addAll(dirNames)
            }
            // Names from all roots are merged: roots holding x, y and y, z give [x, y, z]. A root
            // that listFiles cannot read, because it is not a directory or hits an I/O error, adds
            // nothing.
            contentRoots.distinct().sorted()
        }
    }
}
