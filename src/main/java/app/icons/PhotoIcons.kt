package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the canvas photo tile.
 */
object PhotoIcons {
    /** Shown on a photo tile that has no image yet. */
    fun placeholder(): ImageVector = Icons.Filled.AddPhotoAlternate
}
