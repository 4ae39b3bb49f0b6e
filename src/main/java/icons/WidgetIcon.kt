package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a widget that has no preview image. */
val WidgetIcon: ImageVector
    get() = Icons.Filled.Widgets
