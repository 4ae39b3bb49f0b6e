package history

import app.launcher4.RecentlyPlayedStore
import app.library.PlayedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The play history that GameRepository merges into its recent games: the recently played list, newest first. */
class DispatcherHolder(val store: RecentlyPlayedStore) {
    fun observePlayHistory(): Flow<List<PlayedEntry>> =
        store.itemsFlow.map { entries -> entries.map { PlayedEntry(it.rom.systemName, it.rom.path, it.launchedAt) } }
}
