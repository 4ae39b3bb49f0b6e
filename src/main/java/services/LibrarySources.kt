package services

import android.content.Context
import app.bridge.AppHelpers
import app.esde2.FolderCheckResult
import kotlinx.coroutines.flow.StateFlow

/**
 * The library's folders as the stage's Library route asks after them: [connectionState] is the library setup's state
 * of its folders (app.esde2.LibrarySetup.systems: none linked, one to reconnect, scanned with no games, ready, ...).
 */
class LibrarySources(val connectionState: StateFlow<FolderCheckResult>)

/** The library's setup, as the stage finds it (AppHelpers.getLibrarySetup); null outside the program's application. */
fun findLibrarySetup(context: Context): LibrarySources? = AppHelpers.getLibrarySetup(context)?.let { LibrarySources(it.systems) }
