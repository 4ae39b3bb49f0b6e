package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Folder
import androidx.compose.ui.graphics.vector.ImageVector

/** The folder mark beside the platform-image folder layout labels (smart and default folder). */
object ImageVectorHolder {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Folder
}

/** The download mark of the update dialog's start-download button. */
object ImageVectorHolder2 {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Download
}
