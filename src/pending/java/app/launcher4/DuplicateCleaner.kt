/*
 * Reloads the game library and finds duplicate entries. For each entry returned by
 * HomeUtils.applyLatestTimestamps, it records that entry's selection in settings and deletes the
 * game with its id. Any exception is logged rather than thrown.
 */
package app.launcher4

import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import app.esde.SafTreeUriStore
import app.library4.GameLibraryRepository
import app.launcher.SettingsLoader
import brirevan.helpers.HomeUtils
import app.settings.applyDuplicateChoice
import app.storage.toStoragePath

/**
 * Finds duplicate library entries across the configured folders and removes them.
 */
class DuplicateCleaner(
    private val appsStore: GameLibraryRepository,
    private val folderStore: SettingsLoader,
    private val recentsCache: SafTreeUriStore
) {
    suspend fun cleanupDuplicates() {
        try {
            appsStore.loadGames()
            val settingsState = folderStore.state.value
            // On a shared key the system folder mapping wins, because the right-hand map of +
            // takes precedence.
            val folderPaths = recentsCache.readTreeUris() +
                settingsState.systemFolderMappings.associate { it.systemName to it.treeUri }

            val duplicates = appsStore.findDuplicates()

            // Storage path of each folder's tree document, or null where the URI has none
            val folderDocPaths = folderPaths.mapValues { (_, value) ->
                val docId = try {
                    // A malformed or non-tree URI throws here, and that folder then maps to null
                    // instead of aborting the cleanup.
                    DocumentsContract.getTreeDocumentId(Uri.parse(value))
                } catch (_: Throwable) {
                    null
                }
                docId?.toStoragePath()
            }

            val bestGames =
                HomeUtils.applyLatestTimestamps(duplicates, settingsState.romsPaths, folderDocPaths)
            bestGames.forEach { bestArtifact ->
                folderStore.applyDuplicateChoice(bestArtifact.selection)
                appsStore.deleteGame(bestArtifact.id)
            }
        } catch (e: Exception) {
            Log.w("LibraryDuplicateCleanup", "Duplicate cleanup failed", e)
        }
    }
}
