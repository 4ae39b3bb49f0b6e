package ui.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** One choice of the drawer options dialog: the options dialogs' icon-and-label row. */
@Composable
fun DrawerOptionItem(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier) {
    DialogOptionButton(modifier, icon, text, onClick)
}
