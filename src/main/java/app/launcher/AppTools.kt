package app.launcher

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import app.launcher4.BackgroundStorageHost
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The folder dialogs' store: the folders of each page's tab (owner) live in [BackgroundStorageHost]'s
 * store, and picked background images are copied under files/folder_backgrounds.
 */
class AppTools(val context: Context) {
    private val storage = BackgroundStorageHost(context)

    /** Gives the folder a background color and image (either may be null); false when not stored. */
    suspend fun saveColor(page: Int, folderId: String, colorArgb: Int?, imagePath: String?, owner: String): Boolean =
        storage.validateSelection(page, folderId, colorArgb, imagePath, owner)

    /** As [saveColor]; the dialogs may hold no tab, and then nothing is stored. */
    suspend fun updateFolder(page: Int, folderId: String, colorArgb: Int?, imagePath: String?, owner: String?): Boolean =
        owner != null && storage.validateSelection(page, folderId, colorArgb, imagePath, owner)

    /** The folder's apps become [packageNames], in that order. */
    suspend fun saveSelection(page: Int, folderId: String, packageNames: List<String>, owner: String): Boolean =
        storage.update(page, owner) { folders ->
            folders.map { if (it.id == folderId) it.copy(appPackageNames = packageNames) else it }
        }

    /** A folder left without apps is removed. */
    suspend fun clearSelection(page: Int, folderId: String, owner: String): Boolean =
        storage.removeFolder(page, folderId, owner)

    /**
     * Copies the picked image into files/folder_backgrounds and gives its path. The name keeps the
     * image's extension (a GIF is drawn animated) and is new for each save, as the image cache is
     * keyed by path.
     */
    suspend fun saveBackgroundImage(folderId: String, uri: Uri): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val dir = File(context.filesDir, "folder_backgrounds")
            if (!dir.exists()) dir.mkdirs()
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "img"
            val file = File(dir, "${folderId}_${System.currentTimeMillis()}.$extension")
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }
    }
}
