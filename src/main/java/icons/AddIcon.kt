package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

/** The plus sign of an add button. */
object AddIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Add
}
