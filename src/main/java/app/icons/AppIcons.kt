package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the settings items. */
object AppIcons {
    /** Icon of the keyboard OLED exemption item: the keyboard. */
    fun itemIcon(): ImageVector = Icons.Filled.Keyboard
}
