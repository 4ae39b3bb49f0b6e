package app.launcher3

import app.canvas3.CanvasViewModel
import app.launcher.model.FolderItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body the view models launch, chosen by [kind]. Kind 11 removes a folder from the
 * canvas view model's current page: its items there and the folder itself, through
 * [CanvasViewModel.removeItemsForPackage] with the folder's id.
 */
class DispatchingSuspendLambda(
    private val owner: CanvasViewModel,
    private val item: FolderItem,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            11 -> owner.removeItemsForPackage(item.folderId)
            else -> throw IllegalArgumentException("No coroutine body of kind $kind")
        }
    }
}
