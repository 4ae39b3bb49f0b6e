/*
 * Builds a collapsible settings panel whose expanded state and toggle come from the caller, and
 * fills it with four rows that read a theme-settings object from a composition local. The state
 * remembered here (a dialog flag, a string-to-boolean map and a counter) sits outside the keyed
 * block, so it survives when the counter changes and the rows are rebuilt.
 */
package ui.themeshare

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.locals.LocalThemeSettings
import ui.components.settings.CollapsibleSettingsSection

@Composable
fun ThemeShareSettingsSection(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val viewModel = LocalThemeSettings.current
    var showClearDialog = remember { mutableStateOf(false) }
    val sectionStates = remember { SnapshotStateMap<String, Boolean>() }
    val resetTick = remember { mutableIntStateOf(0) }

    CollapsibleSettingsSection(
        title = "Settings",
        icon = Icons.Filled.Settings,
        expanded = enabled,
        onToggle = onClick,
        modifier = modifier,
    ) {
        // A new counter value makes Compose discard and recreate the rows, which drops any state
        // they remember internally.
        key(resetTick.intValue) {
            Column(Modifier.padding(bottom = 8.dp)) {
                dynamicAccentRow(viewModel, showClearDialog)
                freeScrollRow(viewModel)
                darkModeRow(viewModel)
                navigationRow(viewModel, sectionStates)
            }
        }
    }
}
