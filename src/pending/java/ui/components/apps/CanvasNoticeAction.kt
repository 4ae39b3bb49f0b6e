/*
 * Runs one of several deferred canvas and launcher edits chosen by caseId. The receiver and the
 * positional args are cast to whatever that case expects, so callers must pass them in exactly
 * that order and type or the casts throw. Cases 0 and 1 write entries into a BackgroundStorageHost
 * page, and cases 2 and 3 change a stored app's tags or photo. Case 4 adds apps to a page and
 * posts a notice summarising the outcome, and the remaining cases run a supplied suspend block
 * while holding the widget manager's mutex. Every case returns Unit except the lock cases, which
 * return the block's own result.
 */
package ui.components.apps

import actions.ActionClosure
import androidx.compose.runtime.MutableState
import app.options.AppActions
import app.canvas.CanvasAddedEvent
import app.canvas.CanvasApp
import app.canvas.ChannelHolder
import app.canvas.DidNotFitResult
import app.canvas.NoticeSuccess
import app.canvas.PageAddFailed
import app.canvas.PageAlreadyHere
import app.canvas.PageFull
import brian.home.R
import kotlinx.coroutines.sync.withLock
import app.launcher.model2.AppPosition
import app.launcher.model2.Folder
import app.shell.NoticePoster
import app.launcher4.BackgroundStorageHost
import app.canvas2.CanvasWidgetManager
import app.canvas2.LauncherRepository

/**
 * pageIndex is forwarded to the store or manager in cases 0 to 4 and is ignored by the lock cases.
 */
class CanvasNoticeAction(
    val caseId: Int,
    val receiver: Any,
    val pageIndex: Int,
    vararg val args: Any?
) {
    suspend fun run(): Any? = when (caseId) {
        0 -> {
            receiver as BackgroundStorageHost
            val dragResult = args[0] as Folder
            val pos = args[1] as AudioVolumeContent
            // The new position keeps the folder's id and the template's icon size but takes x and
            // y from pos, so only the location changes.
            val positionTemplate = args[2] as AppPosition
            receiver.update(
                pageIndex,
                "apps",
                ActionClosure(
                    dragResult.id,
                    AppPosition(
                        dragResult.id,
                        pos.x,
                        pos.y,
                        positionTemplate.iconSize
                    )
                )
            )
            Unit
        }
        1 -> {
            receiver as BackgroundStorageHost
            // Here args[2] selects the storage key, unlike case 0, which always writes under
            // "apps"; args[0] and args[1] become the AppActions pair.
            receiver.update(
                pageIndex,
                args[2] as String,
                AppActions(args[0] as String, args[1] as String)
            )
            Unit
        }
        2 -> {
            receiver as LauncherRepository
            val app = args[0] as CanvasApp
            // Both sets are forwarded in argument order to updateTags, keyed by the app's package
            // name rather than by any id.
            receiver.itemStore.updateTags(pageIndex, app.packageName, args[1] as Set<String>, args[2] as Set<String>)
            Unit
        }
        3 -> {
            receiver as LauncherRepository
            val app = args[0] as CanvasApp
            val ok = receiver.itemStore.setPhoto(pageIndex, app.packageName, args[1] as String)
            // On success the caller's state is set to NoticeSuccess; on failure that state is left
            // untouched and only a notice is posted.
            if (ok) {
                (args[2] as MutableState<Any>).value = NoticeSuccess
            } else {
                NoticePoster.postNotice(R.string.calvivio_canvas_notice_photo_failed)
            }
            Unit
        }
        4 -> {
            // The app list comes from the supplied suspend function before any lock is taken, so
            // only addApps itself runs inside locked.
            val apps = (args[0] as suspend () -> List<Any?>)()
            val manager = (receiver as LauncherRepository).widgets
            val result = manager.locked { manager.addApps(pageIndex, apps) }
            val addedCount = result.addedIds.size
            val offPageCount = result.notFitCount

            // Branch order sets precedence. For example, notFit=2 and added=0 gives PageFull,
            // while notFit=2 and added=3 gives DidNotFitResult(2). notFit=0 with failed=1 gives
            // PageAddFailed even if some apps were added, and added=0 with alreadyPresent=1 gives
            // PageAlreadyHere. added=3 gives CanvasAddedEvent(3), but added=1 with no other counts
            // gives null, so no notice is posted.
            val notice: Any? = when {
                offPageCount > 0 && addedCount == 0 -> PageFull
                offPageCount > 0 -> DidNotFitResult(offPageCount)
                result.failedCount > 0 -> PageAddFailed
                addedCount == 0 && result.alreadyPresentCount > 0 -> PageAlreadyHere
                addedCount > 1 -> CanvasAddedEvent(addedCount)
                else -> null
            }

            if (notice != null) {
                when (notice) {
                    PageFull -> NoticePoster.postNotice(R.string.calvivio_canvas_notice_page_full)
                    is DidNotFitResult -> NoticePoster.postQuantityNotice(R.plurals.calvivio_canvas_notice_no_fit, notice.count)
                    PageAddFailed -> NoticePoster.postNotice(R.string.calvivio_canvas_notice_add_failed)
                    PageAlreadyHere -> NoticePoster.postNotice(R.string.calvivio_canvas_notice_already_here)
                    is CanvasAddedEvent -> NoticePoster.postQuantityNotice(R.plurals.calvivio_canvas_notice_added, notice.count)
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            // A single requested app that was added is handed on to the holder
            if (apps.size == 1) {
                // singleOrNull yields null when zero or several ids came back, so the holder is
                // told only when exactly one id was added.
                result.addedIds.singleOrNull()?.let { (args[2] as ChannelHolder).onAdded(it) }
            }
            Unit
        }
        // Runs the block under the widget manager's mutex, reached through the repository here and
        // used directly as the receiver in the else branch. withLock suspends until the mutex is
        // free and releases it even if the block throws, and the block's value becomes the result
        // of run.
        5 -> {
            (receiver as LauncherRepository).widgets.mutex.withLock {
                (args[0] as suspend () -> Any?)()
            }
        }
        else -> {
            (receiver as CanvasWidgetManager).mutex.withLock {
                (args[0] as suspend () -> Any?)()
            }
        }
    }
}
