package esde.ui.sections

import androidx.compose.runtime.Composable
import app.ui.sections.SettingToggle

/** A video option of the system background: its title and description beside a switch. */
@Composable
fun VideoOptionRow(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = SettingToggle(title, description, checked, onCheckedChange)
