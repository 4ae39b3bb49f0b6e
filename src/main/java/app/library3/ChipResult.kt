package app.library3

import app.artwork2.DownloadAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The scrapers' network helper: a request runs off the caller's thread, and its failure is the caller's. */
class ChipResult {
    suspend fun fetch(action: DownloadAction): Any = withContext(Dispatchers.IO) { action.invoke() }

    suspend fun <T> fetch(call: () -> T): T = withContext(Dispatchers.IO) { call() }
}
