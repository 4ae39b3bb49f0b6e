/*
 * Turns a drag offset for one pinned item into a stored position. On each call it looks up the
 * item's cached icon size and asks computeSnapLines for snap results. When animate is set, it
 * swaps in the snapped offsets. It then clamps the point inside the container with metrics.maxSize
 * as a margin, and when animate is set it moves the point to what findEmptySpot returns given
 * every other item's rectangle. The snap result is published through result, and the final point
 * is saved back to cache, so the next call reads the updated entry.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.jalvotec.PinnedRomInfo
import common.computeSnapLines
import layout.LayoutItem
import app.model2.AppPosition
import app.alignment.AlignmentState
import app.launcher.PlaybackPrefs
import util.buildLayoutItems
import util.findEmptySpot

/**
 * Implementing Function2 lets an instance be passed wherever a (Float, Float) -> Unit lambda is
 * expected.
 */
class ItemOffsetCalculator(
    private val cache: PlaybackPrefs,
    private val index: Int,
    private val item: PinnedRomInfo,
    private val metrics: PreviewLayoutParams,
    private val containerHeight: Float,
    private val siblings: List<PinnedRomInfo>,
    private val itemsByKey: Map<String, AppPosition>,
    private val others: List<PinnedRomInfo>,
    private val animate: Boolean,
    private val containerSize: MutableState<IntSize>,
    private val itemsState: State<List<LayoutItem>>,
    private val result: MutableState<AlignmentState>
) : Function2<Float, Float, Unit> {
    /**
     * dx and dy are used as absolute offsets, not increments: they are snapped and clamped
     * directly and saved as the item's x and y.
     */
    override fun invoke(dx: Float, dy: Float) {
        var offsetX = dx
        var offsetY = dy
        val key = item.key
        val cachedPos = cache.getPosition(index, key)
        // Falls back to 80 dp when nothing is cached for this key; the size is in dp and converted
        // to pixels below.
        val iconSize = cachedPos?.iconSize ?: 80f
        val currentContainerSize = containerSize.value
        val currentLayoutItems = itemsState.value
        // Pixel size used for clamping and overlap checks, e.g. 80 dp at density 2.0 gives 160 px.
        val iconSizePx = with(metrics.density) { iconSize.dp.toPx() }

        // Computed on every call, even when animate is false, because the returned snaps are
        // always published to result.
        val snaps = computeSnapLines(
            dx = offsetX,
            dy = offsetY,
            iconSize = iconSize,
            density = metrics.density,
            mode = -1,
            siblings = siblings,
            minSize = metrics.minSize,
            containerSize = currentContainerSize,
            itemsByKey = itemsByKey,
            maxSize = metrics.maxSize,
            layoutItems = currentLayoutItems,
            visibleApps = others,
            currentKey = key
        )
        // Each axis is replaced only when computeSnapLines returned a non-null value for it; the
        // other axis keeps the raw offset.
        if (animate) {
            snaps.snappedX?.let { offsetX = it }
            snaps.snappedY?.let { offsetY = it }
        }

        // Keeps the whole icon plus a metrics.maxSize margin inside the container, e.g. width
        // 1000, icon 160 px and maxSize 16 give maxX 824. The vertical bound uses containerHeight,
        // not containerSize's height.
        val maxX = currentContainerSize.width.toFloat() - iconSizePx - metrics.maxSize
        val maxY = containerHeight - iconSizePx - metrics.maxSize
        
        // With those numbers, x = -5 becomes 16 and x = 900 becomes 824.
        var px = offsetX.coerceIn(metrics.maxSize, maxX)
        var py = offsetY.coerceIn(metrics.maxSize, maxY)
        if (animate) {
            // Obstacle list for findEmptySpot: the siblings' layout items plus a square for each
            // other visible item, skipping the dragged item by key.
            val layoutItems = buildList {
                addAll(buildLayoutItems(siblings, itemsByKey, currentLayoutItems, metrics.density))

                // Also add the positions of the other visible items
                others.forEach { sibling ->
                    if (sibling.key != key) {
                        // Items with no entry in itemsByKey are skipped, since they have no
                        // rectangle to add.
                        val pos = itemsByKey[sibling.key] ?: return@forEach
                        val sSize = with(metrics.density) { pos.iconSize.dp.toPx() }
                        add(
                            LayoutItem(
                                key = sibling.key,
                                x = pos.x,
                                y = pos.y,
                                width = sSize,
                                height = sSize
                            )
                        )
                    }
                }
            }

            // The clamped point is the starting position, and the width, height and padding passed
            // are the same values used for clamping.
            val spot = findEmptySpot(
                x = px,
                y = py,
                iconSize = iconSizePx,
                containerWidth = currentContainerSize.width.toFloat(),
                containerHeight = containerHeight,
                padding = metrics.maxSize,
                selfKey = key,
                items = layoutItems
            )
            // The returned pair replaces the clamped point after conversion to Float.
            px = spot.first.toFloat()
            py = spot.second.toFloat()
        }

        result.value = snaps
        // Saved with the icon size in dp rather than pixels, so the next lookup for this key
        // returns the same size.
        cache.savePosition(index, AppPosition(key, px, py, iconSize))
    }
}
