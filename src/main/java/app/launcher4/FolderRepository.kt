package app.launcher4

import kotlinx.serialization.json.Json

/**
 * The app group's folder manager: each page's tab keeps its folders as one JSON list of
 * [FolderData] under [prefKeyName], the same entry [BackgroundStorageHost] edits.
 */
class FolderRepository {
    val json = Json { ignoreUnknownKeys = true }

    companion object {
        fun prefKeyName(page: Int, tab: String): String = BackgroundStorageHost.folderKey(page, tab)
    }
}
