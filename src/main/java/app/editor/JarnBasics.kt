/*
 * Provides small Compose building blocks: theme-aware text, a plain filled box, a gradient scrim,
 * a progress spinner, and two stroked glyphs. Defaults for colour, shape and motion are read from
 * JarnTheme. The only shared state is the shadowLocal composition local, which JarnText consults
 * when its style has no shadow. The glyphs draw three-point paths sized as fractions of their
 * canvas. The chevron and scaledPoint mirror horizontally under right-to-left layout by mapping x
 * to width minus x.
 */
@file:JvmName("JarnBasics")

package app.editor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import app.ixtelor.theme.JarnTheme

/**
 * Shared generic primitives: text, a flat surface, the atmosphere
 * scrim, a spinner and the check/chevron glyphs.
 */

/** Fallback text shadow for [JarnText] when the style carries none. */
val shadowLocal: ProvidableCompositionLocal<Shadow?> = staticCompositionLocalOf { null }

@Composable
fun JarnText(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    // A shadow set on the style always wins, so the local only fills the gap and never overrides a
    // caller's choice.
    val shadow = style.shadow ?: shadowLocal.current
    // The color and textAlign parameters always replace the style's own values, and text past
    // maxLines ends in an ellipsis.
    BasicText(
        text = text, modifier = modifier,
        style = style.copy(color = color, shadow = shadow, textAlign = textAlign),
        overflow = TextOverflow.Ellipsis, maxLines = maxLines,
    )
}

/**
 * Only a background is applied, so the shape fills the backdrop but does not clip the content.
 */
@Composable
fun JarnSurface(
    modifier: Modifier, color: Color = JarnTheme.colors.surface,
    shape: Shape = JarnTheme.radius.mdShape, content: @Composable BoxScope.() -> Unit,
) = Box(modifier = modifier.background(color, shape), contentAlignment = Alignment.TopStart, content = content)

/** Atmosphere scrim over the theme background, shaped by [scale]. */
@Composable
fun JarnScrim(scale: WallpaperScale, modifier: Modifier) {
    val bg = JarnTheme.colors.background
    // Keeping the background's RGB with zero alpha makes the fade lose opacity without drifting
    // toward the black of Color.Transparent.
    val transparent = bg.copy(alpha = 0f)
    val brush = when (scale) {
        // Solid from the left edge to 55% of the width, then fading to fully transparent at the
        // right edge.
        WallpaperScale.WIDE -> Brush.horizontalGradient(
            0f to bg,
            0.55f to bg, 1f to transparent,
        )

        // Transparent at the top, reaching solid at 45% of the height and staying solid below.
        WallpaperScale.TALL -> Brush.verticalGradient(
            0f to transparent,
            0.45f to bg, 1f to bg,
        )

        // Two identical stops give a flat, solid fill.
        WallpaperScale.SQUARE -> Brush.linearGradient(listOf(bg, bg))
    }
    Box(modifier.background(brush))
}

/** Point at fractions ([fx], [fy]) of a [width] × [height] area, mirrored horizontally when [rtl]. */
fun scaledPoint(width: Float, height: Float, fx: Float, fy: Float, rtl: Boolean) = Offset(
    if (rtl) width - fx * width else fx * width,
    fy * height,
)

@Composable
fun JarnSpinner(color: Color, modifier: Modifier = Modifier, size: Dp = 18.dp, strokeWidth: Dp = 2.dp) {
    // The same sized modifier is used in both branches, so the footprint does not change with the
    // motion setting.
    val boxed = modifier.size(size)
    // Reduced motion: a fixed arc instead of the spinning indicator.
    if (JarnTheme.motion.reduced) CircularProgressIndicator(
        progress = { 0.75f }, modifier = boxed, color = color, strokeWidth = strokeWidth,
        trackColor = Color.Transparent, strokeCap = StrokeCap.Butt, gapSize = 0.dp,
    )
    else CircularProgressIndicator(modifier = boxed, color = color, strokeWidth = strokeWidth)
}

/** Forward-pointing chevron; mirrors under RTL. */
@Composable
fun JarnChevronGlyph(color: Color, modifier: Modifier = Modifier, size: Dp = 16.dp) {
    // Composition locals can't be read inside the draw lambda, so the direction is captured here
    // first.
    val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Canvas(modifier.size(size)) {
        // These are the canvas's pixel dimensions, not the Dp size parameter.
        val w = this.size.width
        val h = this.size.height
        val path = Path().apply {
            // In LTR this opens to the right with its tip at 66% of the width.
            moveTo(w * 0.38f, h * 0.22f)
            lineTo(w * 0.66f, h * 0.5f)
            lineTo(w * 0.38f, h * 0.78f)
        }
        // Stroke width is 12% of the width, so a 16dp glyph gets a stroke of about 1.9dp.
        val stroke = Stroke(width = w * 0.12f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        if (rtl) {
            // Shifting by w and then flipping about the origin maps x to w - x, so the tip moves
            // from 0.66w to 0.34w.
            translate(left = w) {
                scale(scaleX = -1f, scaleY = 1f, pivot = Offset.Zero, block = { drawPath(path, color = color, style = stroke) })
            }
        } else drawPath(path, color = color, style = stroke)
    }
}

/** Check-mark tick. */
@Composable
fun JarnCheckGlyph(color: Color, modifier: Modifier = Modifier, size: Dp = 16.dp) =
    Canvas(modifier.size(size)) {
        val w = this.size.width
        val h = this.size.height
        val path = Path().apply {
            // A short stroke runs down to the vertex at (0.42, 0.72), then a longer one rises to
            // (0.8, 0.3), with no mirroring.
            moveTo(w * 0.2f, h * 0.52f)
            lineTo(w * 0.42f, h * 0.72f)
            lineTo(w * 0.8f, h * 0.3f)
        }
        drawPath(path, color = color, style = Stroke(width = w * 0.12f, cap = StrokeCap.Round, join = StrokeJoin.Round))
    }
