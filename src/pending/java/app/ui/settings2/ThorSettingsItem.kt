package app.ui.settings2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.providers.LocalSettingOptionHelperClass

/**
 * Thor-specific settings item.
 *
 * Shows a collapsed menu entry while [enabled] is false and the expanded settings while it is true.
 */
@Composable
fun ThorSettingsItem(enabled: Boolean, onToggle: (Boolean) -> Unit) {

    val s_handle = LocalSettingOptionHelperClass.current
    // Collected here and handed to ItemLayout as State, so collection stops while the lifecycle is
    // below STARTED.
    val c_old = s_handle.extraOptionsFlow.collectAsStateWithLifecycle()
    val c_old_set_handle = s_handle.extraSettingsFlow.collectAsStateWithLifecycle()
    val c_old_set_flash = s_handle.settingsFlashTriggerFlow.collectAsStateWithLifecycle()
    // Remembered here, not inside EditorBlock, so the value survives while AnimatedVisibility
    // removes the menu entry from composition.
    val active_edit_chunk_expanded = remember { mutableStateOf(false) }

    // Focus the menu entry again when the settings collapse
    val focus_setting_item = remember { FocusRequester() }
    // Keyed on enabled, so this reruns on every toggle. It also runs on first composition, when
    // enabled starts false.
    LaunchedEffect(enabled) {
        if (!enabled) {
            focus_setting_item.requestFocus()
        }
    }

    // Menu entry when not enabled, expanded settings when enabled
    Column(
        modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Menu state - shows when not selected
        AnimatedVisibility(
            visible = enabled.not(), enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
            // The requester is attached inside EditorBlock, which is why focus returns to this
            // entry.
            EditorBlock(focus_setting_item, onToggle, active_edit_chunk_expanded)
        }
        // Settings expanded state - shows when selected
        AnimatedVisibility(
            visible = enabled, enter = expandVertically() + fadeIn(), exit = shrinkVertically() + fadeOut()) {
            // During a transition both blocks are composed at once, one entering and one exiting.
            ItemLayout(s_handle, c_old, onToggle, c_old_set_handle, enabled, c_old_set_flash)
        }
    }
}
