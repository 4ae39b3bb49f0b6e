package app.shell

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

/** Draws the content, then a black layer over it at an alpha of [progress] times [scale]. */
fun Modifier.dimOverlay(
    progress: State<Float>,
    scale: Float,
): Modifier =
    drawWithContent {
        // Content is drawn first so the rect covers it.
        drawContent()
        // Reading progress inside the draw block triggers only a redraw, not a recomposition.
        val amount = progress.value
        if (amount > 0f) {
            // For example, progress 0.5 with scale 0.6 gives alpha 0.3.
            drawRect(Color.Black, alpha = amount * scale)
        }
    }

/** Fades the content out as [progress] rises and shifts it along x by [progress] times [scale]. */
fun Modifier.dimSlide(
    progress: State<Float>,
    scale: Float,
): Modifier =
    graphicsLayer {
        // At progress 1 the content is fully transparent and shifted by the full scale.
        alpha = 1f - progress.value
        translationX = progress.value * scale
    }
