package app.backdrop.tone

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** A source of the backdrop's pixels, which the adaptive text tone is measured against. */
interface CanvasFolderSheets {
    /** The current backdrop as a pixel buffer, or null when there is nothing to capture yet. */
    suspend fun capturePixels(density: Density, layoutDirection: LayoutDirection): ColorBuffer?
}
