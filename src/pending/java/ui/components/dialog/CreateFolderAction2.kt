/*
 * Builds a folder from the apps whose package names are in the selected set, saves it through the
 * folder repository, then shows a toast with the selected count. The folder takes the position
 * stored for the first selected app in the app list order, or a fixed default when none is stored.
 */
package ui.components.dialog

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.launcher.AppPositionSource
import app.launcher.FolderRepository
import app.model2.AppInfo
import app.model2.AppPosition
import app.model2.Folder
import java.util.UUID

internal data class CreateFolderAction2(
    private val apps: List<AppInfo>,
    private val iconPackSource: AppPositionSource,
    private val userId: Int,
    private val folderTitle: String,
    private val folderRepository: FolderRepository,
    private val packageName: String,
    private val context: Context,
    private val selectedPackages: MutableState<Set<String>>
) {
    suspend fun run() {
        // This throws NoSuchElementException if no listed app is selected. The anchor follows the
        // order of the app list, not the order of selection.
        val anchor = apps.first { selectedPackages.value.contains(it.packageName) }.packageName
        val pos = iconPackSource.getPosition(userId, anchor)
            ?: AppPosition(anchor, 100f, 100f, 64f)
        val folder = Folder(
            id = UUID.randomUUID().toString(),
            name = folderTitle,
            appPackages = selectedPackages.value.toList(),
            position = pos,
            null,
            null
        )
        folderRepository.addFolder(userId, packageName, folder)
        Toast.makeText(
            context,
            "Folder created with ${selectedPackages.value.size} apps",
            Toast.LENGTH_SHORT
        ).show()
    }
}
