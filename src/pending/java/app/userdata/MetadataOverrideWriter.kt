/*
 * Saves or clears a user's metadata override for one ROM, then re-runs the ROM search for the
 * game's system with onDone wrapped as the callback. write first takes the ROM directory from a
 * gamelist refresh. The override file location is derived from that directory, the system name and
 * the ROM path. An override whose fields are all null is deleted instead of written.
 */
package app.userdata

import android.util.Log
import app.metadata.UserMetadataOverride
import app.metadata.UserMetadataStore
import app.prefs.GameInfo
import app.pritenex.PriteNexViewModel
import app.ui.settings.ClickCallback

internal class MetadataOverrideWriter(
    private val viewModel: PriteNexViewModel,
    private val game: GameInfo,
    private val romPath: String,
    private val metadata: UserMetadataOverride,
    private val onDone: () -> Unit
) {
    suspend fun write() {
        val romDirectory = viewModel.repository.refreshGamelist()
        val system = game.systemName
        // Each field is checked by hand, so a field not listed here is ignored when deciding
        // whether to delete.
        val isEmpty = metadata.displayName == null &&
            metadata.description == null &&
            metadata.developer == null &&
            metadata.publisher == null &&
            metadata.genre == null &&
            metadata.players == null &&
            metadata.releaseDate == null &&
            metadata.rating == null &&
            metadata.artworkPath == null &&
            metadata.screenshotPath == null &&
            metadata.fanartPath == null &&
            metadata.marqueeImagePath == null

        if (isEmpty) {
            UserMetadataStore.deleteUserMetadata(romDirectory, system, romPath)
        } else {
            val overrideFile = UserMetadataStore.getOverrideFile(
                romDirectory,
                system,
                romPath
            )
            // A write failure is only logged, so searchRoms below still runs afterwards.
            runCatching {
                overrideFile.parentFile?.mkdirs()
                overrideFile.writeText(
                    UserMetadataStore.json.encodeToString(
                        UserMetadataOverride.serializer(),
                        metadata
                    )
                )
                // Runs only after a successful write and drops the cache entry keyed by the
                // system's user directory path.
                UserMetadataStore.cache.remove(
                    UserMetadataStore.getUserDirectory(
                        romDirectory,
                        system
                    ).absolutePath
                )
            }.onFailure { throwable ->
                Log.w(
                    "UserMetadataOverride",
                    "Failed to write override ${overrideFile.absolutePath}",
                    throwable
                )
            }
        }

        viewModel.searchRoms(system, ClickCallback(onDone))
    }
}
