/*
 * Composables shown while an item is being moved on the canvas: an outlined grid of board cells, a
 * dimmed placeholder for an empty home, and a chip column that floats above the dragged item. The
 * grid and placeholder share canvasGuideFade, which fades them in on first composition unless
 * reduced motion is on. The chip column places itself in its graphicsLayer block from the layout
 * anchor plus the drag offset. It can show a size readout, a refusal reason, or both, and it
 * stacks them in that order.
 */
@file:JvmName("CanvasMoveGuides")

package app.canvas

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.canvas.style.canvasColors
import app.canvas.style.canvasDimens
import app.canvas.style.canvasShape
import app.editor.JarnSurface
import app.ixtelor.theme.JarnTheme
import brian.home.R

/**
 * CanvasChipLabel applies chipPadding as the vertical inset and chipSpacing as the horizontal
 * inset.
 */
val chipPadding = 3.dp
/**
 * Stroke width of the grid and placeholder outlines, converted to pixels inside each draw scope.
 */
val hairline = 1.dp
val guideSpacing = 4.dp
val chipSpacing = 2.dp
val guideInset = 6.dp
/**
 * Gap between the chip column's bottom edge and the dragged anchor point.
 */
val chipOffset = 6.dp

// Small rounded label chip: [text] in [content] color on a [container] surface.
@Composable
fun CanvasChipLabel(
    text: String,
    container: Color,
    content: Color,
    modifier: Modifier = Modifier,
) {
    JarnSurface(modifier, container) {
        Text(
            text = text,
            color = content,
            modifier = Modifier.padding(horizontal = chipSpacing, vertical = chipPadding),
        )
    }
}

// The dim grid of gridW x gridH board cells, faded in over the parent box.
@Composable
fun BoxScope.CanvasGridCells(board: CanvasBoardGeometry, gridW: Int, gridH: Int) {
    val colors = canvasColors()
    val shape = canvasShape()
    val mod = Modifier.matchParentSize().canvasGuideFade()
    Box(modifier = mod.drawWithCache {
        // Cell size is the board size divided by the cell count, for example 1000 px across 4
        // columns gives 250 px cells.
        val cellW = board.boardWidthPx / gridW
        val cellH = board.boardHeightPx / gridH
        // One outline is built per cache pass and reused for every cell, instead of being rebuilt
        // in the loop.
        val cell = shape.createOutline(Size(cellW, cellH), layoutDirection, this)
        onDrawBehind {
            for (col in 0 until gridW) {
                for (row in 0 until gridH) {
                    // Each cell's origin comes from board.xPx and board.yPx, so cells sit wherever
                    // the board geometry places them.
                    translate(left = board.xPx(col), top = board.yPx(row)) {
                        drawOutline(cell, colors.tileBorder, style = Stroke(width = hairline.toPx()))
                    }
                }
            }
        }
    })
}

// The dimmed placeholder tile of an empty home, drawn in the canvas shape.
@Composable
fun CanvasHomeGhost() {
    val colors = canvasColors()
    val shape = canvasShape()
    val mod = Modifier.fillMaxSize().canvasGuideFade()
    Box(modifier = mod.drawWithCache {
        // The outline spans the whole box, which fillMaxSize makes as large as its parent allows.
        val tile = shape.createOutline(size, layoutDirection, this)
        onDrawBehind {
            // The fill is drawn first so the border stroke lands on top of it.
            drawOutline(tile, colors.tileBg)
            drawOutline(tile, colors.tileBorder, style = Stroke(width = hairline.toPx()))
        }
    })
}

// Chip column beside the grabbed item: the size readout when [showCanvasSize]
// is set and, if the move was refused, the reason. Nothing is shown otherwise.
@Composable
fun CanvasMoveChip(grab: CanvasGrab, board: CanvasBoardGeometry, layout: CanvasGhost, dragX: Float, dragY: Float, showCanvasSize: Boolean) {
    val refusal = grab.refusal
    // Returns before composing anything when there is neither a readout nor a refusal to show.
    if (!showCanvasSize && refusal == null) return
    val ask = grab.ask()
    val itemId = grab.itemId
    val spacer = with(LocalDensity.current) { chipOffset.toPx() }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(canvasDimens().spacing),
        modifier = Modifier.zIndex(3f).graphicsLayer {
            // The anchor is computed at layer time; the column is centred horizontally on it and
            // lifted above it. For example, anchor (100, 300), drag (20, -10), size 80x40 and
            // spacer 18 give a translation of (80, 232), so the bottom edge sits 18 px above the
            // point at y 290.
            val anchor = layout.anchorOf(itemId, board, ask)
            translationX = anchor.x + dragX - size.width / 2f
            translationY = anchor.y + dragY - size.height - spacer
        },
    ) {
        if (showCanvasSize) {
            CanvasChipLabel(
                stringResource(R.string.calvivio_canvas_size_readout, ask.width, ask.height),
                canvasColors().chipContainer,
                canvasColors().onChipContainer,
            )
        }
        if (refusal != null) CanvasRefusalLabel(refusal)
    }
}

// The refusal reason in the shared chip, using the error container colors.
@Composable
private fun CanvasRefusalLabel(label: CacheInit) {
    val text = stringResource(label.messageRes)
    val container = JarnTheme.colors.errorContainer
    val content = JarnTheme.colors.onErrorContainer
    // A polite live region lets accessibility services announce a new refusal reason without
    // interrupting current speech.
    val mod = Modifier.semantics { liveRegion = LiveRegionMode.Polite }
    CanvasChipLabel(text, container, content, mod)
}

// Fades a guide in on first composition; under reduced motion it starts fully visible.
@Composable
private fun Modifier.canvasGuideFade(): Modifier {
    val motion = JarnTheme.motion
    // The starting alpha is chosen once per composition; a later change to reduced motion does not
    // reset it.
    val fade = remember {
        Animatable(
            if (motion.reduced) 1f else 0f,
        )
    }
    // The effect is keyed on the Animatable, so the fade runs once for each remembered instance.
    LaunchedEffect(fade) {
        if (!motion.reduced) fade.animateTo(1f)
    }
    // Alpha is read in the layer block, so animation frames update only the layer.
    return graphicsLayer { alpha = fade.value }
}
