/*
 * Draws a translucent white grid over the whole available area, with lines spaced by the
 * mini-player height converted to pixels. Line thickness is given in dp through strokeWidth and
 * scaled by the current density. Each line is a thin filled rectangle, vertical ones first, then
 * horizontal.
 */
package ui.components.apps

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.launcher4.PanelSizes

@Composable
fun SnapGridOverlay(
    strokeWidth: Float,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val smallTouch = with(density) { PanelSizes.miniPlayerHeight.dp.toPx() }
    // Pixels per dp, used to turn strokeWidth into pixels.
    val largeTouch = with(density) { 1.dp.toPx() }
    val gridColor = Color.White.copy(alpha = 0.28f)

    Canvas(modifier = modifier.fillMaxSize()) {
        val w = size.width.toInt()
        val h = size.height.toInt()
        // For example, strokeWidth 1.5 at density 2 gives 3 px lines.
        val lineWidth = strokeWidth * largeTouch
        // draw vertical and horizontal lines every smallTouch
        var x = 0f
        // The inclusive bound also draws a line at the right edge when the width is an exact
        // multiple of the spacing.
        while (x <= w) {
            drawRect(color = gridColor, topLeft = androidx.compose.ui.geometry.Offset(x, 0f), size = androidx.compose.ui.geometry.Size(lineWidth, h.toFloat()))
            x += smallTouch
        }
        var y = 0f
        while (y <= h) {
            drawRect(color = gridColor, topLeft = androidx.compose.ui.geometry.Offset(0f, y), size = androidx.compose.ui.geometry.Size(w.toFloat(), lineWidth))
            y += smallTouch
        }
    }
}
