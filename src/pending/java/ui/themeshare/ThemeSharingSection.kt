/*
 * Wraps the theme-and-menu content in a collapsible section with a localized title. The caller's
 * expanded flag and toggle callback go to the section, and the menu flag and callback go to the
 * content.
 */
package ui.themeshare

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose2.ThemeAndMenuContent
import jr.brian.home.R
import ui.components.settings.CollapsibleSettingsSection

@Composable
fun ThemeSharingSection(
    menuEnabled: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    menuPayload: () -> Unit,
    modifier: Modifier,
) {
    // This is resolved during composition, so the title follows the current locale and
    // configuration.
    val sectionSubtitle = stringResource(R.string.theme_sharing_subtitle)
    CollapsibleSettingsSection(
        title = sectionSubtitle,
        icon = Icons.Filled.ColorLens,
        expanded = enabled,
        onToggle = onClick,
        modifier = modifier,
    ) { ThemeAndMenuContent(menuEnabled = menuEnabled, menuPayload = menuPayload) }
}
