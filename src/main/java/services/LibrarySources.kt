package services

import android.content.Context
import app.bridge.AppHelpers
import app.library2.SourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Whether the library has folders to read games from. */
enum class LibraryConnection {
    NoSources,
    Connected,
}

/** The library's folders as the stage's Library route asks after them: [connectionState] follows the sources table. */
class LibrarySources(sources: Flow<List<SourceEntity>>) {
    val connectionState: StateFlow<LibraryConnection?> =
        sources.map { if (it.isEmpty()) LibraryConnection.NoSources else LibraryConnection.Connected }
            .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.IO), SharingStarted.WhileSubscribed(5_000), null)
}

/** The library's setup, as the stage finds it (AppHelpers.getLibrarySetup); null outside the program's application. */
@Suppress("UNCHECKED_CAST")
fun findLibrarySetup(context: Context): LibrarySources? {
    val setup = AppHelpers.getLibrarySetup(context) ?: return null
    return LibrarySources(setup.emulators.sourceDao.getAllSourcesFlow() as Flow<List<SourceEntity>>)
}
