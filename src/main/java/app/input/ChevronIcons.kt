package app.input

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The chevron of collapsible headers; it points down, and callers turn it to show the expanded state. */
object ChevronIcons {
    fun chevron(): ImageVector = Icons.Filled.KeyboardArrowDown
}
