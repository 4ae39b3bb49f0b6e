package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the settings items. */
object AppIcons {
    /** Icon of the keyboard OLED exemption item: the keyboard. */
    fun itemIcon(): ImageVector = Icons.Filled.Keyboard

    /** Icon of the app info option: the info sign. */
    fun info(): ImageVector = Icons.Filled.Info

    /** Icon of the rename option: the pencil. */
    fun edit(): ImageVector = Icons.Filled.Edit
}
