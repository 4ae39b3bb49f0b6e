/*
 * Reads the settings manager from its composition local, collects its settings flow as Compose
 * state, and shows AppearanceSectionContent inside a collapsible section titled with the
 * appearance string and a palette icon. The four callbacks, the manager, a remembered RowScope
 * holder and the settings state go to the content unchanged.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings.LocalSettingsManager
import jr.brian.home.R
import ui.components.settings.CollapsibleSettingsSection
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Palette

@Composable
fun AppearanceSection(
    onBackClick: () -> Unit,
    onThemeSelected: () -> Unit,
    onVideoEnabledChanged: () -> Unit,
    onColorSelected: () -> Unit,
    onNavigationBarDisplayModeChanged: (() -> Unit)?,
) {
    // The holder starts as null, and remember keeps the same object across recompositions.
    val stateBackLLeft = remember { mutableStateOf<RowScope?>(null) }
    val settingsManager = LocalSettingsManager.current
    // Calling collectAsState with no initial value needs a state flow, and each new settings value
    // recomposes the section.
    val settings = settingsManager.settings.collectAsState()

    // The section is always shown expanded; the first callback toggles it.
    CollapsibleSettingsSection(
        stringResource(R.string.settings_section_appearance),
        Icons.Filled.Palette,
        true,
        onBackClick,
    ) {
        // Arguments are positional, so their order must match the content function's parameter
        // list.
        AppearanceSectionContent(
            onThemeSelected,
            onVideoEnabledChanged,
            onColorSelected,
            onNavigationBarDisplayModeChanged,
            settingsManager,
            stateBackLLeft,
            settings,
        )
    }
}
