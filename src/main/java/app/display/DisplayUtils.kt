/*
 * Provides two Compose helpers. A modifier wraps effectBorder in composed, so the border gets its
 * own per-element composition using the given colors, width and duration. A composable reads the
 * display count from DisplayManager.
 */
@file:JvmName("DisplayUtils")

package app.display

import android.content.Context
import android.hardware.display.DisplayManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.state.AppSelectionState
import app.ui.shape.BorderStroke

fun Modifier.effectModifier(
    colors: List<Color> = AppSelectionState.defaultColors,
    border: BorderStroke,
    width: Dp = 2.dp,
    durationMillis: Int = 2000,
): Modifier =
    composed {
        // Arguments are positional, and effectBorder takes duration before width. Keep this order
        // if either signature changes.
        effectBorder(
            colors,
            durationMillis,
            width,
            border,
        )
    }

// True when more than one display is attached; evaluated once per composition.
@Composable
fun rememberHasExternalDisplay(): Boolean {
    val context = LocalContext.current
    return remember {
        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The list includes the built-in display, so one extra display gives size 2 and true.
        displayManager.displays.size > 1
    }
}
