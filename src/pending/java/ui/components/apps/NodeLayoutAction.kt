/*
 * Handles a drag position for one pinned item: from touch coordinates it works out where the item
 * lands on the page and stores that position. The size and lines states are read once per call,
 * alongside the constructor inputs. The point passes through alignment guides (icon mode only),
 * the scope's resolve and clamp steps, and then snapping against other items unless the mode is
 * OFF. Afterwards, the alignment state and the final AppPosition are written back.
 */
package ui.components.apps

import app.alignment.AlignmentState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.jingle.model.ItemRect
import grid.snapPosition
import guides.computeAlignment
import app.launcher.model2.AppPosition
import app.launcher4.DisplayMode
import app.launcher4.ScreenLayoutStore
import app.pinned.PinnedRomInfo
import snapping.buildItemRects

class NodeLayoutAction(
    val pageStore: ScreenLayoutStore,
    val pageIndex: Int,
    val pageRef: PinnedRomInfo,
    val layoutScope: ComposeItemData,
    val spacing: Float,
    val items: List<Any>,
    val sizes: Map<String, AppPosition>,
    val siblings: List<PinnedRomInfo>,
    val displayMode: DisplayMode,
    val sizeState: MutableState<IntSize>,
    val linesState: State<List<Any>>,
    val resultState: MutableState<Any>
) : Function2<Float, Float, Unit> {
    override fun invoke(touchX: Float, touchY: Float) {
        val pageKey = pageRef.key
        val pageIdentifier = pageRef.key
        val appPosition = pageStore.getItem(pageIndex, pageIdentifier)
        // The icon size comes from this item's stored entry, defaulting to 80 dp when none exists.
        // It stays in dp for storage and is converted to px for layout maths; for example, 80 dp
        // at density 2 is 160 px.
        val iconSizeDp = appPosition?.iconSize ?: 80f
        val pageSizeMetrics = sizeState.value
        val currentLines = linesState.value
        with(layoutScope.density) {
            val resolvedDisplayMode = displayMode
            val itemKeys = items
            val positions = sizes
            val iconSizePx = iconSizeDp.dp.toPx()
            // Only ICON mode computes guides; other modes use a default AlignmentState, which
            // still feeds resolveX and resolveY and is what resultState receives.
            val snapProvider: AlignmentState = if (resolvedDisplayMode == DisplayMode.ICON) {
                computeAlignment(
                    touchX, touchY, iconSizeDp, this, -1, itemKeys, layoutScope.spacing,
                    pageSizeMetrics, positions, layoutScope.sizes, currentLines,
                    siblings = siblings, draggedKey = pageKey
                )
            } else {
                AlignmentState()
            }
            val resolvedX = layoutScope.resolveX(resolvedDisplayMode, snapProvider, touchX, iconSizePx)
            val resolvedY = layoutScope.resolveY(resolvedDisplayMode, snapProvider, touchY, iconSizePx)
            // Clamping works on the already resolved coordinates, not the raw touch, using the px
            // icon size, spacing and the current page size.
            val clampedOffsets = layoutScope.clampOffsets(resolvedX, resolvedY, iconSizePx, spacing, pageSizeMetrics)
            val clampedX = clampedOffsets.first
            val clampedY = clampedOffsets.second
            val snapResult: Pair<Float, Float>
            // OFF mode skips snapping entirely and keeps the clamped point as the final position.
            if (resolvedDisplayMode == DisplayMode.OFF) {
                snapResult = Pair(clampedX, clampedY)
            } else {
                val itemLayouts = buildItemRects(items, sizes, currentLines, this)
                // Obstacles for snapping: laid-out items plus every other pinned sibling
                val siblingItems = buildList {
                    addAll(itemLayouts)
                    siblings.forEach { sibling ->
                        if (sibling.key != pageKey) {
                            // Siblings with no entry in sizes are skipped, and the dragged item is
                            // excluded so it is never an obstacle to itself.
                            val pinnedPos = sizes[sibling.key] ?: return@forEach
                            val size = pinnedPos.iconSize.dp.toPx()
                            // Each sibling becomes a square of its stored icon size, converted to
                            // px, placed at its stored x and y.
                            add(ItemRect(sibling.key, pinnedPos.x, pinnedPos.y, size, size))
                        }
                    }
                }
                snapResult = snapPosition(
                    clampedX, clampedY, iconSizePx, pageSizeMetrics.width,
                    spacing, layoutScope.sizes, pageKey, siblingItems
                )
            }
            val finalX = snapResult.first
            val finalY = snapResult.second
            // resultState gets this call's alignment state even when snapping was skipped; the
            // store then receives the final point with the icon size still in dp.
            resultState.value = snapProvider
            pageStore.putItem(
                pageIndex,
                AppPosition(pageKey, finalX, finalY, iconSizeDp)
            )
        }
    }
}
