package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.launcher.LocalAppSettings
import app.locals.LocalKeyboardSettings
import app.locals.WallpaperType

/**
 * Wraps the platform Dialog. Over an ES-DE wallpaper the dialog's full-screen box first lays a
 * black layer at the ES-DE dimming level (a level of 40 gives black at 0.4 alpha, 0 adds no
 * layer), then draws the content centred on it.
 */
@Composable
fun DimmedDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    val backdrop = LocalKeyboardSettings.current
    // Collected as state, so the layer follows the dimming setting while the dialog is open.
    val settings by LocalAppSettings.current.settings.collectAsState()
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val dim = settings.dimmingLevel / 100.0f
            if (backdrop.currentState().type == WallpaperType.ESDE && dim > 0.0f) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = dim)))
            }
            content()
        }
    }
}
