/*
 * Wraps theme-sharing content in a collapsible section whose expansion is the caller's enabled
 * flag and whose toggle calls onClick.
 */
@file:JvmName("ThemeShareSettingsSectionKt")

package app.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.providers.LocalThemeManager
import app.ui.settings2.CollapsibleSettingsSection
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings

@Composable
fun ThemeShareSettingsSection(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The three remembered holders survive recomposition, and each is passed as the holder itself,
    // so ThemeShareSettingsContent receives the same instances on every recomposition along with
    // the theme manager from the composition local.
    val tm = LocalThemeManager.current
    val dialogRequested = remember { mutableStateOf(false) }
    val stateMap = remember { SnapshotStateMap<String, Boolean>() }
    val counter = remember { mutableIntStateOf(0) }

    CollapsibleSettingsSection(
        title = "Settings",
        icon = Icons.Filled.Settings,
        isExpanded = enabled,
        onToggle = onClick,
        modifier = modifier,
    ) {
        ThemeShareSettingsContent(tm, dialogRequested, stateMap, counter)
    }
}
