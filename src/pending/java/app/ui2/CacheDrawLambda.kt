/*
 * Bundles several draw, drag and timing callbacks into one function class, and the kind picks the
 * branch. Callers set source and arg before invoking, and each branch casts them and the single
 * argument to the types it needs, so a mismatch throws a ClassCastException. Kind 5 runs in a
 * cache-draw pass, lays out a strip of label cells and registers a kind 6 instance that draws
 * those cells behind the content. Branches that take a color read arg as the raw ULong bits of a
 * Color.
 */
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.canvas.CanvasDragLayer
import app.library2.GameLookup
import app.library5.LibraryThemeListState
import app.library5.gapSmall
import app.library5.hairline
import app.ui.compose3.DragOffsetState

class CacheDrawLambda(val kind: Int) : (Any?) -> Any? {
    var source: Any? = null
    /**
     * Its meaning depends on kind: color bits for 0, 4, 5 and 6, a packed base offset for 1, a
     * value compared against the argument for 3, and a value forwarded to GameLookup for 2.
     */
    var arg: Long = 0L

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        val obj: Any? = p1
        when (kind) {
            0 -> {
                return run {
            val scope = obj as DrawScope
            val targetState = source as State<Number>
            // Fills the whole draw area, and the state may hold any Number because it is clamped:
            // 1.7 draws fully opaque and -0.2 draws at alpha 0.
            scope.drawRect(
                color = Color(arg.toULong()),
                alpha = targetState.value
                    .toFloat()
                    .coerceIn(0f, 1f)
            )
        }
            }
            1 -> {
                return run<Unit> {
            val offsetState = source as DragOffsetState
            val newTarget = (obj as AnimatedValueScope).currentValue() as IntOffset
            // arg holds a packed IntOffset: x in the high 32 bits, y in the low 32 bits.
            val offsetDelta = newTarget - IntOffset((arg shr 32).toInt(), arg.toInt())
            // The stored offset is the animated value minus the base, so current (30, 50) with
            // base (10, 20) stores (20, 30). onChanged runs after the write, so it sees the new
            // value.
            offsetState.offset.value = offsetDelta
            offsetState.onChanged()
        }
            }
            2 -> {
                return run {
            val shape = source as Shape
            val drawScope = obj as CacheDrawScope
            // Dash and gap have the same length.
            val dash = with(drawScope) { CanvasDragLayer.spacingMedium.toPx() }
            val outlineStroke = Stroke(
                width = with(drawScope) { CanvasDragLayer.spacingSmall.toPx() },
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(
                        dash,
                        dash
                    )
                )
            )
            // The outline is built for the cache scope's current size, so it is only recreated
            // when the cache is rebuilt, for example after a size change.
            val outline = shape.createOutline(
                drawScope.size,
                drawScope.layoutDirection,
                drawScope
            )
            drawScope.onDrawBehind(
                GameLookup(2).also {
                    it.outline = outline
                    it.value = arg
                    it.stroke = outlineStroke
                }
            )
        }
            }
            3 -> {
                // True once the argument is at least 3000 below arg: with arg 10000, an argument
                // of 7000 gives true and 7001 gives false.
                return arg - (obj as Long) >= 3000L
            }
            4 -> {
                return run<Unit> {
            val drawScope: ContentDrawScope =
                obj as ContentDrawScope
            // Content is drawn first so the overlay covers it, and zero or negative progress
            // leaves only the content.
            drawScope.drawContent()
            val progressFraction = (source as () -> Float).invoke()
            if (!(progressFraction <= 0f)) {
                // The overlay starts 22 dp above the top edge and its height grows by the same
                // amount, so its bottom stays at the content's bottom edge.
                val height = with(drawScope) { Dp(22f).toPx() }
                drawScope.drawRect(
                    color = Color(arg.toULong())
                        .copy(alpha = progressFraction.coerceIn(0f, 1f)),
                    topLeft = Offset(0f, -height),
                    size = Size(
                        drawScope.size.width,
                        drawScope.size.height + height
                    ),
                )
            }
            Unit
        }
            }
            5 -> {
                return run {
            val themeState = source as LibraryThemeListState
            val cacheScope: CacheDrawScope =
                obj as CacheDrawScope
            val sectionNames =
                themeState.labels.value as List<String>
            val labelCount = sectionNames.size
            // At most one column per two pixels of width.
            val columnCount =
                minOf(labelCount, (cacheScope.size.width / 2f).toInt()).coerceAtLeast(
                    0
                )
            val slotWidth: Float =
                if (columnCount > 0) {
                    cacheScope.size.width / columnCount.toFloat()
                } else {
                    0f
                }
            // Slots only get a gap when they are wider than twice the hairline.
            val gapPx =
                if (slotWidth > with(cacheScope) { hairline.toPx() } * 2) {
                    with(cacheScope) {
                        hairline.toPx()
                    }
                } else {
                    0f
                }
            val stripTop = cacheScope.size.height - with(cacheScope) { gapSmall.toPx() }
            val cells =
                (0 until columnCount).map {
                    // Columns sample labels evenly, so with 120 labels and 50 columns, column 1
                    // takes label 2 and some labels never appear. The Long product keeps index
                    // times size from overflowing Int.
                    val segment =
                        if (columnCount <= 0) 0 else (it.toLong() * sectionNames.size / columnCount).toInt()
                    val sectionName =
                        sectionNames.get(segment)
                    val cellHeight = with(cacheScope) {
                        // The height depends only on the label's hash and ranges from 26 to 43 dp,
                        // so a label keeps the same height across rebuilds.
                        Dp(Math.floorMod(sectionName.hashCode(), 18) + 26f).toPx()
                    }
                    // Fallback: derive the hue from the label's hash.
                    val resolved = (themeState.colorForLabel.value as (String) -> Color?).invoke(sectionName)
                    val color = resolved
                        ?: Color.hsl(
                            Math.floorMod(sectionName.hashCode(), 360)
                                .toFloat(),
                            0.55f,
                            0.45f,
                            0.45f,
                        )
                    Triple(
                        Offset(
                            it.toFloat() * slotWidth,
                            stripTop - cellHeight
                        ),
                        Size(
                            slotWidth - gapPx,
                            cellHeight
                        ),
                        color
                    )
                }
            // The cells are computed once per cache pass and reused by the kind 6 lambda on every
            // draw until the cache is rebuilt.
            cacheScope.onDrawBehind(
                CacheDrawLambda(6).also {
                    it.source = cells
                    it.arg = arg
                }
            )
        }
            }
            else -> {
                return run<Unit> {
            val drawScope = obj as DrawScope
            val drawCells = source as ArrayList<Triple<Offset, Size, Color>>
            for (j in drawCells.indices) {
                val cell = drawCells.get(j)
                val cellOrigin = cell.first
                val cellSize = cell.second
                val resolvedColor = cell.third
                // Each cell is first filled with the arg color, so a translucent label color, such
                // as the fallback's 0.45 alpha, blends over that fill rather than over the
                // content.
                drawScope.drawRect(
                    color = Color(arg.toULong()),
                    topLeft = cellOrigin,
                    size = cellSize
                )
                drawScope.drawRect(
                    color = resolvedColor,
                    topLeft = cellOrigin,
                    size = cellSize
                )
            }
            Unit
        }
            }
        }
    }
}
