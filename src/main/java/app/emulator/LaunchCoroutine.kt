package app.emulator

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.launcher.AppTools
import app.launcher4.BackgroundStorageHost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Gives a folder the image picked for its background, the image twin of
 * app.ui.dialog.ColorSelectionSuspendLambda: the image is copied under files/folder_backgrounds,
 * its path is stored on the folder [folderId] of page [page] and tab [owner], and then reported
 * through [onDone] (no color, the path) before [onDismiss] closes the dialog. A failed copy shows
 * [errorMessage] and changes nothing; a store that refuses the path reports nothing.
 * UriPickedHandler launches one per picked Uri; [completion] is the continuation slot of that call
 * and stays unused, as each launch runs [invoke].
 */
class LaunchCoroutine(
    private val repository: BackgroundStorageHost,
    private val folderId: String,
    private val uri: Uri,
    private val page: Int,
    private val owner: String,
    private val onDone: Function2<Any?, Any?, Any?>?,
    private val onDismiss: Function0<Any?>,
    private val context: Context,
    private val errorMessage: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val imagePath = AppTools(context).saveBackgroundImage(folderId, uri).getOrNull()
        if (imagePath == null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            return
        }
        if (repository.validateSelection(page, folderId, null, imagePath, owner)) {
            onDone?.invoke(null, imagePath)
            onDismiss()
        }
    }
}
