package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the display settings items. */
object AppNamesIcons {
    /** Icon of the OLED mode item (pure black backgrounds): the dark mode moon. */
    fun oledModeIcon(): ImageVector = Icons.Filled.DarkMode
}
