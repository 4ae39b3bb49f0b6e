/*
 * Shows the appearance settings as a collapsible section with back handling. It creates the
 * dialog-tracking state, collects the app settings in a lifecycle-aware way, and passes both, with
 * the click callbacks, on to AppearanceSectionContent.
 */
@file:JvmName("AppearanceSectionKt")

package ui.settings.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.icons.AppearanceIcon
import app.launcher.LocalAppSettings
import brian.home.R
import ui.components.settings.CollapsibleSettingsSection

@Composable
fun AppearanceSection(
    onBackPressed: () -> Unit,
    onAppDrawerClick: () -> Unit,
    onGridClick: () -> Unit,
    onFontClick: () -> Unit,
    onAppWhitelistClick: (() -> Unit)?,
) {
    // Null means no dialog is open, and remember keeps the value across recompositions.
    val openDialog = remember { mutableStateOf<String?>(null) }
    val settingsLoader = LocalAppSettings.current
    // Collection pauses when the lifecycle drops below started, and the content recomposes
    // whenever the settings change.
    val appSettings = settingsLoader.settings.collectAsStateWithLifecycle()
    CollapsibleSettingsSection(
        stringResource(R.string.settings_section_appearance),
        AppearanceIcon,
        true,
        onBackPressed,
    ) {
        AppearanceSectionContent(
            onAppDrawerClick,
            onGridClick,
            onFontClick,
            onAppWhitelistClick,
            settingsLoader,
            openDialog,
            appSettings,
        )
    }
}
