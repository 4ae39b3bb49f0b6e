/*
 * Reads four composition locals for app state, emulator state, app settings and apps config, then
 * collects three of their flows as Compose state. It passes these, the callbacks, the app list and
 * a drive-type label to LayoutSectionContent inside a collapsible layout section. Nothing here
 * writes state.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.locals.LocalAppSettings
import app.locals.LocalAppState
import app.locals.LocalAppsConfig
import app.locals.LocalEmulatorState
import jr.brian.home.R
import ui.components.settings.CollapsibleSettingsSection

@Composable
fun LayoutSection(
    onBackClick: () -> Unit,
    apps: List<app.model.AppInfo>,
    onOpenGalaxyEnabledChanged: () -> Unit,
    onOnboardEnabledChanged: (() -> Unit)?,
    onRemoteViewingSettingsRequested: (() -> Unit)?,
) {
    val appState = LocalAppState.current
    val emulatorState = LocalEmulatorState.current
    val debugState = LocalAppSettings.current
    val configState = LocalAppsConfig.current

    // The holder starts as null, and remember keeps the same object across recompositions so the
    // content always gets the same one.
    val stateBackRowScope = remember { mutableStateOf<RowScope?>(null) }
    // An empty drive type is shown as the label "None", so "" becomes "None" while any non-empty
    // value passes through as it is.
    val driveTypeName = configState.driveType.value.ifEmpty { "None" }

    // Each of these three collects a state flow, so a change in layout type, genre flag or app
    // settings recomposes this section.
    val intentLayoutType = appState.layoutType.collectAsState()
    val prefGenresEnabled = emulatorState.genresEnabled.collectAsState()
    val appSettingsState = debugState.settings.collectAsState()

    // The section is always shown expanded; the first callback toggles it.
    CollapsibleSettingsSection(
        stringResource(R.string.settings_section_layout),
        Icons.Filled.ViewModule,
        true,
        onBackClick,
    ) {
        // Arguments are positional, and their order must match LayoutSectionContent's parameters
        // exactly.
        LayoutSectionContent(
            onOpenGalaxyEnabledChanged,
            onOnboardEnabledChanged,
            apps,
            driveTypeName,
            onRemoteViewingSettingsRequested,
            configState,
            debugState,
            emulatorState,
            stateBackRowScope,
            appSettingsState,
            intentLayoutType,
            prefGenresEnabled,
        )
    }
}
