package app.esde2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.launcher4.PlaylistResolver
import app.library4.GameLibraryRepository
import kotlinx.coroutines.launch

/**
 * The library's folder setup as the stage reaches it (AppHelpers.getLibrarySetup), written from the stage's calls
 * until the first commit's LibrarySetup (waiting: another version's importers and scan states) comes in and replaces
 * it (ruling 16): a folder picked on the stage is taken with a lasting grant ([takeUriPermission]) and kept as a
 * library source ([emulators]); [incrementPending] asks for a sync, which registers the sources again and scans them
 * into the games table (the application's source sync, [PlaylistResolver.syncAll]).
 */
class LibrarySetup(val context: Context, private val sources: PlaylistResolver) {
    val emulators: GameLibraryRepository get() = sources.gameLibraryRepository

    /** False instead of throwing when the grant cannot be taken. */
    fun takeUriPermission(uri: Uri): Boolean =
        runCatching { context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }.isSuccess

    fun incrementPending() {
        sources.scope.launch { sources.syncAll() }
    }
}
