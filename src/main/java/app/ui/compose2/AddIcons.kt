package app.ui.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the add buttons.
 */
object AddIcons {
    /** The plus sign of an add button. */
    fun addIcon(): ImageVector = Icons.Filled.Add
}
