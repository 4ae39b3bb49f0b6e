/*
 * Handles a document picker's result by branching on an index fixed at construction. Index 0
 * treats the target as a launch controller and grants the picked folder to its pending game, then
 * posts a notice saying whether the grant worked. Any other index treats the target as a stage
 * context and passes a returned URI to a coroutine on the activity's lifecycle scope.
 */
package app.game.flow

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.launcher3.DispatchingSuspendLambda
import app.library5.StageContext
import app.shell.NoticePoster
import brian.home.R
import kotlinx.coroutines.launch

class PickerCallback(private val index: Int) : ActivityResultCallback<Uri?> {
    /**
     * Must hold the type that the index expects before a result arrives, or the cast below throws.
     */
    var target: Any? = null

    override fun onActivityResult(o: Uri?) {
        when (index) {
            0 -> {
                val folderUri = o
                val controller = target as LaunchController
                // If no game is pending, the result is ignored.
                val pendingGame = controller.pendingChoice ?: return
                // Cleared before the URI is checked, so a cancelled picker that returns null still
                // drops the pending game.
                controller.pendingChoice = null
                if (folderUri != null) {
                    val granted = controller.coreStore.grantFolder(
                        controller.stageActivity, pendingGame, folderUri.toString())
                    NoticePoster.postNotice(
                        if (granted) R.string.calvivio_launch_folder_saved
                        else R.string.calvivio_launch_folder_failed)
                }
                return
            }
            else -> {
                val uri = o
                val ctx = target as StageContext
                // A null URI starts nothing.
                if (uri != null) {
                    ctx.activity.lifecycleScope.launch(
                        block = DispatchingSuspendLambda(ctx, uri, null, 28))
                }
                return
            }
        }
    }
}
