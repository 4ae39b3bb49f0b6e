/*
 * Renders a small 16:9 preview of a theme spec on a Compose Canvas. ThemeVersionThumbnail picks a
 * color scheme, fills the background, draws every element as a swatch through drawElement, and
 * then overlays the panel pattern for the given sync status through drawPattern. Theme rects are
 * scaled from normalized values to canvas pixels, while drawRoundedBlock takes rects that are
 * already in pixels. Because later draws paint over earlier ones, the pattern always ends up above
 * the elements.
 */
package app.themeeditor

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.JarnTheme
import app.theme5.DateItem
import app.theme5.Drum
import app.theme5.Grid
import app.theme5.JarnThemeSpec
import app.theme5.Lanes
import app.theme5.Picture2
import app.theme5.Shelf
import app.theme5.SyncStatus
import app.theme5.Text
import app.theme5.Rating as TextRole
import app.theme5.ThemeList
import app.theme5.ThemePanel
import app.theme5.ThemeProvider
import app.theme5.ThemeRect
import app.theme5.ThemeSource
import app.theme5.Video
import geometry.normalized
import layout.normalizeShape
import palette.toColorScheme
import kotlin.math.min

@Composable
internal fun ThemeVersionThumbnail(
    spec: JarnThemeSpec,
    status: SyncStatus,
    modifier: Modifier
) {
    // When meta.useDefaultColors is true, takeUnless yields null and the elvis falls back to the
    // ambient JarnTheme colors; otherwise the spec's own tokens are converted.
    val colorScheme = spec.tokens.colors
        .takeUnless { spec.meta.useDefaultColors }
        ?.toColorScheme()
        ?: JarnTheme.colors
    // The aspect ratio fixes the canvas shape, and anything drawn past its edges is cut off by the
    // rounded clip.
    val thumbnailModifier = modifier
        .aspectRatio(16f / 9f)
        .clip(JarnTheme.radius.small)
    Canvas(thumbnailModifier) {
        drawRect(colorScheme.background)

        spec.elements.forEach { element ->
            drawElement(element, colorScheme)
        }
        // A status with no entry in panels draws no pattern, so only the background and elements
        // show.
        spec.panels[status]?.let { pattern ->
            drawPattern(pattern, colorScheme)
        }
    }
}

// Draws a normalized theme rect scaled to the canvas, either filled or as a thin outline.
fun DrawScope.drawSwatch(
    rect: ThemeRect,
    color: Color,
    filled: Boolean
) {
    // Box fields act as fractions of the canvas: x = 0.25 on a 320px-wide canvas puts the left
    // edge at 80px.
    val box = rect.normalized()
    val topLeft = Offset(size.width * box.x, size.height * box.y)
    val swatchSize = Size(size.width * box.width, size.height * box.height)
    val cornerRadius = CornerRadius(2.dp.toPx())
    if (filled) {
        // Alpha is scaled by 0.85, so an opaque color becomes 0.85 and overlapping fills stay
        // faintly visible.
        drawRoundRect(
            color = color.copy(alpha = color.alpha * 0.85f),
            topLeft = topLeft,
            size = swatchSize,
            cornerRadius = cornerRadius
        )
        return
    }
    // The outline is a 1dp stroke centred on the rect edge, so half of it lies outside the box.
    drawRoundRect(
        color = color,
        topLeft = topLeft,
        size = swatchSize,
        cornerRadius = cornerRadius,
        style = Stroke(width = 1.dp.toPx())
    )
}

/**
 * Accent blocks use the highlight color and all others use tile.
 */
fun DrawScope.drawRoundedBlock(
    rect: Rect,
    colors: ColorScheme,
    accent: Boolean
) {
    drawRoundRect(
        color = if (accent) colors.highlight else colors.tile,
        topLeft = rect.topLeft,
        size = rect.size,
        cornerRadius = CornerRadius(2.dp.toPx())
    )
}

fun DrawScope.drawElement(
    element: ThemeSource,
    colors: ColorScheme
) {
    when (element) {
        is ThemePanel -> drawSwatch(element.rect, colors.tile, true)
        is Picture2 -> drawSwatch(element.rect, colors.accent, true)
        is Video -> {
            // The fill goes first so that the highlight outline drawn next stays visible on top of
            // it.
            drawSwatch(element.rect, colors.tile, true)
            drawSwatch(element.rect, colors.highlight, false)
        }

        is TextRole, is Text -> drawSwatch(shrinkBounds(element.rect), colors.onBackground, true)
        is DateItem -> drawSwatch(shrinkBounds(element.rect), colors.highlight, true)
    }
}

fun DrawScope.drawPattern(
    pattern: ThemeProvider,
    colors: ColorScheme
) {
    // The pattern's secondary rect is turned into pixel bounds, which every layout branch below
    // fits itself into.
    val box = pattern.secondary.normalized()
    val bounds = Rect(
        size.width * box.x,
        size.height * box.y,
        size.width * (box.x + box.width),
        size.height * (box.y + box.height)
    )
    when (pattern) {
        is Grid -> {
            val columns = pattern.columns.coerceAtLeast(1)
            val ratio = pattern.itemAspect.coerceAtLeast(0.1f)
            val gap = bounds.width * 0.02f
            // With a width of 300 and 3 columns, gap = 6 and each cell = (300 - 12) / 3 = 96; an
            // itemAspect of 1.5 gives a height of 64.
            val width = (bounds.width - gap * (columns - 1)) / columns
            val height = width / ratio
            var top = bounds.top
            var row = 0
            // Rows are added while the next one fits, with 1px of slack; the height > 0 check ends
            // the loop when zero-width bounds would otherwise never advance top.
            while (top + height <= bounds.bottom + 1f && height > 0f) {
                for (column in 0 until columns) {
                    val left = bounds.left + column * (width + gap)
                    // Only the top-left cell is accented.
                    drawRoundedBlock(
                        rect = Rect(left, top, left + width, top + height),
                        colors = colors,
                        accent = row == 0 && column == 0
                    )
                }
                top += height + gap
                row++
            }
        }

        is Shelf -> {
            val before = pattern.itemsBefore
            val after = pattern.itemsAfter
            val scale = pattern.focusedScale
            val gap = bounds.width * 0.02f
            val stripWidth = bounds.width * 0.30f
            val stripHeight = bounds.height * 0.80f
            // Side items are the strip size divided by the scale, which is clamped to at least 1
            // so they are never larger than the strip; a 90px strip at scale 1.25 gives 72px
            // items.
            val focusedWidth = stripWidth / scale.coerceAtLeast(1f)
            val focusedHeight = stripHeight / scale.coerceAtLeast(1f)
            val center = bounds.center
            drawRoundedBlock(
                rect = Rect(
                    center.x - stripWidth / 2f,
                    center.y - stripHeight / 2f,
                    center.x + stripWidth / 2f,
                    center.y + stripHeight / 2f
                ),
                colors = colors,
                accent = true
            )
            // Items before the strip are placed to its left (direction -1) and items after it to
            // its right.
            repeat(before) { index ->
                drawShelfItem(stripWidth, gap, focusedWidth, center.x, center.y, focusedHeight, bounds, colors, index, -1)
            }
            repeat(after) { index ->
                drawShelfItem(stripWidth, gap, focusedWidth, center.x, center.y, focusedHeight, bounds, colors, index, 1)
            }
        }

        is ThemeList -> {
            val rows = pattern.rows.coerceAtLeast(1)
            val gap = bounds.height * 0.02f
            // With a height of 100 and 4 rows, gap = 2 and each row = (100 - 6) / 4 = 23.5.
            val height = (bounds.height - gap * (rows - 1)) / rows
            repeat(rows) { index ->
                val top = bounds.top + index * (height + gap)
                drawRoundedBlock(
                    rect = Rect(bounds.left, top, bounds.right, top + height),
                    colors = colors,
                    accent = index == 0
                )
            }
        }

        is Drum -> {
            val behind = pattern.behindCount
            val width = bounds.width * 0.90f
            // Taking the minimum keeps the block within both the height share and the width-based
            // cap.
            val height = min(bounds.height * 0.45f, 0.46666667f * width)
            val spread = height * 0.15816326f
            val left = bounds.center.x - width / 2f
            val top = bounds.bottom - height
            // This counts how many stacked layers fit above the front block, truncated to a whole
            // number.
            val maxSteps = ((top - bounds.top) / spread).toInt()
            // Back layers are drawn first so the front one ends up on top.
            for (step in behind.coerceIn(0, maxSteps.coerceAtLeast(0)) downTo 0) {
                // Each step back narrows a layer by 2% of the width on each side.
                val inset = width * 0.02f * step
                val y = top - step * spread
                val lineLeft = left + inset
                val right = left + width - inset
                drawRoundedBlock(
                    rect = Rect(lineLeft, y, right, y + height),
                    colors = colors,
                    accent = step == 0
                )
                // A line along each layer's top edge separates it from the layer behind it.
                drawLine(
                    color = colors.line,
                    start = Offset(lineLeft, y),
                    end = Offset(right, y),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }

        is Lanes -> drawPattern(pattern.normalizeShape(), colors)
    }
}

// Draws one side item of a shelf; direction < 0 places it left of the focused strip, otherwise right.
// Items that would fall outside the pattern bounds are skipped.
fun DrawScope.drawShelfItem(
    stripWidth: Float,
    gap: Float,
    itemWidth: Float,
    centerX: Float,
    centerY: Float,
    itemHeight: Float,
    bounds: Rect,
    colors: ColorScheme,
    index: Int,
    direction: Int
) {
    // With strip 90, gap 6, item 72 and index 1, offset = 78 + 51 = 129; a right item starts at
    // centerX + 129 and a left item at centerX - 201.
    val offset = index * (gap + itemWidth) + (stripWidth / 2 + gap)
    val left = if (direction > 0) {
        centerX + offset
    } else {
        centerX - offset - itemWidth
    }
    val item = Rect(left, centerY - itemHeight / 2, itemWidth + left, centerY + itemHeight / 2)
    // Only the horizontal extent is checked, with 1px of slack on each side.
    if (item.left >= bounds.left - 1f && item.right <= bounds.right + 1f) {
        drawRoundedBlock(item, colors, false)
    }
}

// Text-like elements are shown as a bar of 45% of their height, centred vertically in their box.
fun shrinkBounds(rect: ThemeRect): ThemeRect {
    val box = rect.normalized()
    val height = 0.45f * box.height
    // With y = 0.2 and height = 0.1, the bar gets height 0.045 and y = 0.0275 + 0.2 = 0.2275; x
    // and width stay the same.
    return ThemeRect(box.x, (box.height - height) / 2 + box.y, box.width, height)
}
