/*
 * Turns each Preferences snapshot it receives into a list of Folder objects and passes that list
 * to downstream. The stored JSON is looked up under a key built from page and query by
 * FolderRepository.prefKeyName. It is decoded as a FolderData list with cache.json, and each entry
 * is mapped into a Folder with an AppPosition. downstream, cache and query must be set before the
 * first emit.
 */
package app.launcher4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.launcher.model2.Folder
import app.launcher.model2.AppPosition
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer

class RecentTrackCollector : FlowCollector<Any?> {
    lateinit var downstream: FlowCollector<Any?>
    lateinit var cache: FolderRepository
    var page: Int = 0
    lateinit var query: String

    override suspend fun emit(value: Any?) {
        val data = this.downstream
        // This cast is outside the try, so a value that is not Preferences throws
        // ClassCastException instead of producing an empty list.
        val settings = value as Preferences
        val key = stringPreferencesKey(FolderRepository.prefKeyName(this.page, this.query))

        // Missing or unreadable stored data yields an empty list.
        val existingJson = settings[key] ?: "[]"
        val contextKey = try {
            cache.json.decodeFromString(ListSerializer(FolderData.serializer()), existingJson)
                .map { folder ->
                    Folder(
                        id = folder.id,
                        name = folder.name,
                        appPackageNames = folder.appPackageNames,
                        position = AppPosition(
                            packageName = folder.id,
                            x = folder.x,
                            y = folder.y,
							iconSize = folder.iconSize,
						),
                        backgroundColorArgb = folder.backgroundColorArgb,
                        backgroundImagePath = folder.backgroundImagePath,
					)
                }
        } catch (e: Exception) {
            emptyList()
		}

        // A list is emitted for every snapshot, even an empty one, so downstream gets one value
        // per preferences change.
        data.emit(contextKey)
	}
}
