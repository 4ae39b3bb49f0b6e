package app.display

import android.content.Context
import android.hardware.display.DisplayManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * True while more than one display is attached, kept up to date while in composition; written
 * from its callers (the display chooser, the folder contents dialog, the app search), as
 * HomeGesturesInfoCard observes the displays for itself.
 */
@Composable
fun rememberHasExternalDisplay(): Boolean {
    val context = LocalContext.current
    val displayManager = remember(context) { context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }
    val hasExternalDisplay = remember(displayManager) { mutableStateOf(displayManager.displays.size > 1) }
    DisposableEffect(displayManager) {
        val listener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {
                hasExternalDisplay.value = displayManager.displays.size > 1
            }

            override fun onDisplayRemoved(displayId: Int) {
                hasExternalDisplay.value = displayManager.displays.size > 1
            }

            override fun onDisplayChanged(displayId: Int) {
                hasExternalDisplay.value = displayManager.displays.size > 1
            }
        }
        // A null handler delivers the callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(listener, null)
        onDispose { displayManager.unregisterDisplayListener(listener) }
    }
    return hasExternalDisplay.value
}
