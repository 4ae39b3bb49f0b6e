package app.canvas

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RoundedCorner
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the icon shape settings item (`app.ui.settings2.IconShapeToggleItem`). */
object CanvasGridDefaults {
    /** The rounded corner, the shape the item switches. */
    fun icon(): ImageVector = Icons.Filled.RoundedCorner
}
