/*
 * Saves the Uri in name as a folder background through repo; on failure it shows a short Toast
 * using the viewModel Context, and on success it passes the returned value to updateFolder and
 * onAdd before calling onDismiss2, in that order.
 */
package ui.components.dialog

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.launcher.AppTools
import jr.brian.home.R

private class FolderBackgroundImageSaver(
    val repo: AppTools,
    val id: String,
    val name: Uri,
    val icon: Int,
    val onDismiss: String?,
    val onAdd: (String?, String?) -> Unit,
    val onDismiss2: () -> Unit,
    val viewModel: Context
) {
    suspend fun save() {
        val result = repo.saveBackgroundImage(id, name)
        when {
            result.isFailure -> {
                Toast.makeText(viewModel, viewModel.getString(R.string.folder_background_image_error), Toast.LENGTH_SHORT).show()
            }

            else -> {
                val pendingName = result.getOrNull()
                repo.updateFolder(icon, id, null, pendingName, onDismiss)
                (onAdd)(null, pendingName)
                onDismiss2()
            }
        }
    }
}
