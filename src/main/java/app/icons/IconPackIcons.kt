package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the icon pack lists.
 */
object IconPackIcons {
    /** Shown for an icon pack that has no icon of its own. */
    fun packIcon(): ImageVector = Icons.Filled.Apps
}
