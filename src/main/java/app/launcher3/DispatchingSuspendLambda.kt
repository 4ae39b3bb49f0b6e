package app.launcher3

import android.net.Uri
import android.provider.DocumentsContract
import app.canvas3.CanvasViewModel
import app.launcher.model.FolderItem
import app.library5.StageContext
import app.shell.NoticePoster
import brian.home.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body the view models and the stage launch, chosen by [kind]. Kind 11 removes a folder from the
 * canvas view model's current page: its items there and the folder itself, through
 * [CanvasViewModel.removeItemsForPackage] with the folder's id. Kind 28 adds a folder picked on the stage
 * (StageContext.onResult) to the library: with a lasting grant it becomes a source under its document's path,
 * and the library setup syncs and scans it; a folder whose grant can't be taken leaves a notice.
 */
class DispatchingSuspendLambda(
    private val owner: Any?,
    private val item: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> (owner as CanvasViewModel).removeItemsForPackage((item as FolderItem).folderId)
            28 -> {
                val setup = (owner as StageContext).setup
                val uri = item as Uri
                if (!setup.takeUriPermission(uri)) {
                    NoticePoster.postNotice(R.string.calvivio_launch_folder_failed)
                    return
                }
                // "primary:Games/SNES" is shown as "Games/SNES"; an id without a colon whole.
                val docId = DocumentsContract.getTreeDocumentId(uri)
                setup.emulators.getOrCreateGameId(uri.toString(), docId.substringAfter(':', docId), null)
                setup.incrementPending()
            }
            else -> throw IllegalArgumentException("No coroutine body of kind $kind")
        }
    }
}
