/*
 * Runs an endless, throttled loop that samples the captured backdrop behind every registered text
 * region and decides whether text uses theme or inverse tones. Each pass waits so that captures
 * are at least 250 ms apart. It maps each region's window bounds into the eighth-scale buffer,
 * averages relative luminance there, and compares ContrastUtils.minContrast for each mode's high
 * tone. The loop ends only through cancellation; a non-adaptive backdrop forces Theme and an
 * invalid one skips all work.
 */
package app.backdrop.tone

import android.os.SystemClock
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ixtelor.theme.ColorScheme
import brirevan.helpers.ResetHandler
import kotlinx.coroutines.delay
import kotlin.math.ceil
import kotlin.math.floor

suspend fun updateTone(
    backdrop: Pair<Boolean, Boolean>, cacheHolder: CacheHolder,
    throttle: ResetHandler, canvas: CanvasFolderSheets,
    density: Density, layoutDirection: LayoutDirection,
    paletteState: State<ColorScheme>,
) {
    val (isAdaptive, backdropValid) = backdrop
    if (!isAdaptive) { cacheHolder.state.value = AdaptiveTheme.Theme; return }
    if (!backdropValid) return

    // Waits until 250 ms have passed since the last capture.
    delay(throttle.lastRunMillis.let { last -> if (last == Long.MIN_VALUE) 0L else (last + 250L - SystemClock.uptimeMillis()).coerceAtLeast(0L) })
    throttle.lastRunMillis = SystemClock.uptimeMillis()

    var colorBuffer = canvas.capturePixels(density, layoutDirection)
    while (true) {
        if (colorBuffer != null) {
            val luminances = ArrayList<Double>()
            for (window in cacheHolder.entries.values) {
                // The cast requires the canvas to be a LayerBitmapSource; each region is shifted
                // into the canvas's own coordinates.
                val local = window.translate(-(canvas as LayerBitmapSource).positionInWindow)
                // The captured buffer is an eighth of the window size.
                val left = floor(local.left / 8f).toInt(); val top = floor(local.top / 8f).toInt()
                val right = ceil(local.right / 8f).toInt(); val bottom = ceil(local.bottom / 8f).toInt()
                val l = left.coerceIn(0, colorBuffer.width)
                val t = top.coerceIn(0, colorBuffer.height)
                val r = right.coerceIn(0, colorBuffer.width)
                val b = bottom.coerceIn(0, colorBuffer.height)
                // Regions lying fully off the buffer clamp to zero width and are skipped rather
                // than averaged.
                if (r > l && b > t) {
                    // Mean relative luminance of the alpha-premultiplied pixels.
                    var sum = 0.0
                    for (row in t until b) {
                        val offset = row * colorBuffer.width
                        for (col in l until r) {
                            val px = colorBuffer.pixels[offset + col]
                            val a = px ushr 24; val tab = ContrastUtils.linearTable
                            val cr = tab[((px shr 16 and 0xFF) * a + 127) / 255]; val cg = tab[((px shr 8 and 0xFF) * a + 127) / 255]; val cb = tab[((px and 0xFF) * a + 127) / 255]
                            sum += 0.2126 * cr + 0.7152 * cg + 0.0722 * cb
                        }
                    }
                    luminances.add(sum / ((b - t) * (r - l)))
                }
            }
            val colors = paletteState.value
            var mode = cacheHolder.state.value
            if (luminances.isNotEmpty()) {
                val theme = ContrastUtils.applyMode(colors, AdaptiveTheme.Theme).toneHigh
                val inverse = ContrastUtils.applyMode(colors, AdaptiveTheme.Inverse).toneHigh
                val tc = ContrastUtils.minContrast(theme, luminances); val ic = ContrastUtils.minContrast(inverse, luminances)
                when (mode) {
                    // The 25% margin gives hysteresis: with tc = 4, inverse wins only once ic
                    // exceeds 5, so near-equal contrast does not flicker between modes.
                    AdaptiveTheme.Theme -> if (ic > tc * 1.25) mode = AdaptiveTheme.Inverse
                    AdaptiveTheme.Inverse -> if (tc > ic * 1.25) mode = AdaptiveTheme.Theme
                }
            }
            cacheHolder.state.value = mode
        }

        delay(throttle.lastRunMillis.let { last -> if (last == Long.MIN_VALUE) 0L else (last + 250L - SystemClock.uptimeMillis()).coerceAtLeast(0L) })
        throttle.lastRunMillis = SystemClock.uptimeMillis()
        colorBuffer = canvas.capturePixels(density, layoutDirection)
    }
}
