/*
 * Keeps the home's dark or light choice and draws one app's options dialog. ThemeManager loads the
 * saved flag into a StateFlow when it is built. Each toggle updates the flow and then writes the
 * new value back, so collectors see the change at once. AppOptionsDialog holds no state of its
 * own, and every control reports through its callback.
 */
package app.components

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.model2.AppInfo
import app.launcher4.DisplayTarget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The home's light or dark look. */
data class ThemeState(val isDarkTheme: Boolean)

/** Holds the home's theme choice, stored across starts. */
class ThemeManager(context: Context) {
    private val prefs = context.getSharedPreferences("home_pages", Context.MODE_PRIVATE)
    /**
     * A missing key reads as true, so a fresh install starts dark.
     */
    private val state = MutableStateFlow(ThemeState(prefs.getBoolean("dark_theme", true)))
    val themeState: StateFlow<ThemeState> = state.asStateFlow()

    fun toggleDarkTheme() {
        // The flow changes first so collectors redraw at once; the next line stores the value just
        // set, read back from state.
        state.value = ThemeState(!state.value.isDarkTheme)
        prefs.edit().putBoolean("dark_theme", state.value.isDarkTheme).apply()
    }
}

/**
 * With no default, reading this outside a provider throws IllegalStateException with the given
 * message.
 */
val LocalThemeManager = compositionLocalOf<ThemeManager> { error("No ThemeManager provided") }

/** While [enabled], Back goes to [onBack] instead of leaving the home. */
@Composable
fun AppsBackHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)

/**
 * An app's options: open it, its display (with a second display), a window of its own, its icon
 * size on a freeform page ([freeformApp] set), favourite, dock, details and system info.
 */
@Composable
fun AppOptionsDialog(
    label: String,
    display: DisplayTarget?,
    freeformApp: AppInfo?,
    isInDock: Boolean,
    iconSize: Float,
    onDismiss: () -> Unit,
    onLaunch: () -> Unit,
    onDisplayChange: (DisplayTarget) -> Unit,
    onIconSizeChange: (Float) -> Unit,
    onToggleFavorite: () -> Unit,
    onDetails: () -> Unit,
    onInfo: () -> Unit,
    onToggleDock: () -> Unit,
    opensInNewWindow: Boolean,
    onNewWindowChange: (Boolean) -> Unit,
) {
    // Of the option buttons, only Open and the dock button also dismiss; Favourite, Details and
    // App info leave the dialog open.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(label) },
        text = {
            Column {
                TextButton({ onLaunch(); onDismiss() }) { Text("Open") }
                // Offers the other display: PRIMARY_DISPLAY offers CURRENT_DISPLAY, and any other
                // value, null included, offers PRIMARY_DISPLAY.
                val next = if (display == DisplayTarget.PRIMARY_DISPLAY) DisplayTarget.CURRENT_DISPLAY else DisplayTarget.PRIMARY_DISPLAY
                // The enum name becomes the label, so CURRENT_DISPLAY reads "Open on current
                // display".
                TextButton({ onDisplayChange(next) }) { Text("Open on ${next.name.lowercase().replace('_', ' ')}") }
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("Own window", Modifier.weight(1f))
                    Switch(opensInNewWindow, onNewWindowChange)
                }
                // The size slider shows only when a freeform app is given.
                if (freeformApp != null) {
                    Text("Icon size ${iconSize.toInt()}")
                    // The slider is continuous within 32..128, and the label truncates, so 47.9
                    // shows as 47.
                    Slider(iconSize, onIconSizeChange, valueRange = 32f..128f)
                }
                TextButton(onToggleFavorite) { Text("Favourite") }
                // The label follows isInDock as passed in.
                TextButton({ onToggleDock(); onDismiss() }) { Text(if (isInDock) "Remove from dock" else "Add to dock") }
                TextButton(onDetails) { Text("Details") }
                TextButton(onInfo) { Text("App info") }
            }
        },
        confirmButton = { TextButton(onDismiss) { Text("Close") } },
    )
}
