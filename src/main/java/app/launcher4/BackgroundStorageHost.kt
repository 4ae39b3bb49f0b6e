package app.launcher4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.launcher.model2.AppPosition
import app.launcher.model2.Folder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Preferences DataStore of the home folders: one JSON list of folders per page and tab. */
val Context.backgroundDataStore: DataStore<Preferences> by preferencesDataStore("folder_preferences")

/**
 * The folders of each page's tab ("apps", "widgets", "canvas"), with their apps, place and
 * background, kept in [backgroundDataStore] under [folderKey].
 */
class BackgroundStorageHost(val context: Context) {
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(FolderData.serializer())

    /** The folders of the page's tab; null when the stored list cannot be read. */
    suspend fun ensureGroup(pageIndex: Int, owner: String): List<FolderData>? =
        runCatching {
            context.backgroundDataStore.data.first()[stringPreferencesKey(folderKey(pageIndex, owner))]
                ?.let { json.decodeFromString(serializer, it) } ?: emptyList()
        }.getOrNull()

    /** The folders of the page's tab as they change; an unreadable list reads as none. */
    fun observeEntries(pageIndex: Int, owner: String): Flow<List<FolderData>> =
        context.backgroundDataStore.data.map { prefs ->
            prefs[stringPreferencesKey(folderKey(pageIndex, owner))]
                ?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() } ?: emptyList()
        }

    /** The folders of the page's tab as the folder dialogs list them, with their place on the page. */
    fun getFolders(pageIndex: Int, owner: String): Flow<List<Folder>> =
        observeEntries(pageIndex, owner).map { folders ->
            folders.map {
                Folder(it.id, it.name, it.appPackageNames, AppPosition(it.id, it.x, it.y, it.iconSize),
                    it.backgroundColorArgb, it.backgroundImagePath)
            }
        }

    /** Stores what transform makes of the page's tab folders; false when they cannot be read. */
    suspend fun update(pageIndex: Int, owner: String, transform: (List<FolderData>) -> List<FolderData>): Boolean =
        runCatching {
            val key = stringPreferencesKey(folderKey(pageIndex, owner))
            context.backgroundDataStore.edit { prefs ->
                val current = prefs[key]?.let { json.decodeFromString(serializer, it) } ?: emptyList()
                prefs[key] = json.encodeToString(serializer, transform(current))
            }
        }.isSuccess

    /** Drops the folder with this id from the page's tab; false when the store cannot be written. */
    suspend fun removeFolder(pageIndex: Int, folderId: String, owner: String): Boolean =
        update(pageIndex, owner) { folders -> folders.filter { it.id != folderId } }

    /**
     * Gives the folder with this id on the page's tab its background: a color, an image path, or
     * neither; false when the store cannot be written.
     */
    suspend fun validateSelection(pageIndex: Int, folderId: String, colorArgb: Int?, imagePath: String?, owner: String): Boolean =
        update(pageIndex, owner) { folders ->
            folders.map { if (it.id == folderId) it.copy(backgroundColorArgb = colorArgb, backgroundImagePath = imagePath) else it }
        }

    /** Within an edit: drops the page's folders of the tab and moves every later page down by one. */
    fun removePage(prefs: MutablePreferences, owner: String, position: Int) {
        val pages = pagesOf(prefs, owner)
        pages.keys.forEach { prefs.remove(stringPreferencesKey(folderKey(it, owner))) }
        for ((page, value) in pages) {
            if (page < position) prefs[stringPreferencesKey(folderKey(page, owner))] = value
            else if (page > position) prefs[stringPreferencesKey(folderKey(page - 1, owner))] = value
        }
    }

    /** Within an edit: the tab's folders of old page forwardMap[n] become those of page n; others go. */
    fun remapPages(prefs: MutablePreferences, forwardMap: Map<Int, Int>, owner: String) {
        val pages = pagesOf(prefs, owner)
        pages.keys.forEach { prefs.remove(stringPreferencesKey(folderKey(it, owner))) }
        for ((newIndex, oldIndex) in forwardMap) {
            pages[oldIndex]?.let { prefs[stringPreferencesKey(folderKey(newIndex, owner))] = it }
        }
    }

    // The stored lists of the tab, by page.
    private fun pagesOf(prefs: Preferences, owner: String): Map<Int, String> {
        val prefix = "folders_${owner}_"
        return prefs.asMap().mapNotNull { (key, value) ->
            val page = key.name.removePrefix(prefix).takeIf { key.name.startsWith(prefix) }?.toIntOrNull()
            if (page != null && value is String) page to value else null
        }.toMap()
    }

    companion object {
        fun folderKey(pageIndex: Int, owner: String): String = "folders_${owner}_$pageIndex"
    }
}
