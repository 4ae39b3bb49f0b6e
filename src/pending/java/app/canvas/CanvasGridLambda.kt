/*
 * Lays out a grid of tiles as the content of a BoxWithConstraints. It derives one cell size from
 * the orientation's main axis and the gap constants, builds pixel geometry, and applies a
 * remembered projector after each recomposition through SideEffect. It then draws a fixed-size
 * box. Move guides and an origin slot appear only while a page touch session exists. A
 * half-transparent placeholder stands for the selected tile. Each layout item gets a keyed slot,
 * and all of them share one hover state. Resize handles follow the view model's selection, and the
 * move chip is drawn last.
 */
package app.canvas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.launcher.model.CanvasLayout
import app.launcher.model.EntryMatcher
import grid2.Direction

class CanvasGridLambda(
    private val orientation: Direction,
    private val columnCount: Int,
    private val rowCount: Int,
    private val onCellTap: (String?) -> Unit,
    private val onCellLongTap: (String) -> Unit,
    private val onCellDrag: (String?) -> Unit,
    private val cellState: CanvasGridCellState,
    private val gridViewModel: SelectionController,
    private val tilesByKey: Map<String, EntryMatcher>,
    private val selectedKey: String?,
    private val modifier: Modifier,
    private val viewportSize: ComposeModifierHolder,
    private val isFocused: Boolean,
    private val isDisabled: Boolean,
    private val pageState: CanvasTouchState,
    private val gridLayout: CanvasLayout,
    private val onCellSelect: (String?) -> Unit,
    private val showHighlight: Boolean,
    private val highlightStyle: JarnCanvasPage,
    private val onCellDoubleTap: (String?) -> Unit,
    private val onCellAction: (String, String?) -> Unit,
    private val onCellHold: (String, Int, Int, Int) -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val maxWidth = scope.maxWidth
        val maxHeight = scope.maxHeight
        // Columns run along the main axis, which is the width for DOWN and the height for any
        // other direction.
        val mainAxis = if (orientation != Direction.DOWN) maxHeight else maxWidth
        val gridPadding = CanvasGridView.GridGap
        val doublePadding = gridPadding * 2f
        val gap = CanvasGridView.SlotGap
        val columnGaps = columnCount - 1
        // Example: a 360dp main axis with 8dp padding and 4dp gaps over 4 columns leaves
        // 360-16-12=332dp, so each cell is 83dp before clamping.
        val available = mainAxis - doublePadding - gap * columnGaps
        val cellSize = (available / columnCount)
            .coerceAtLeast(0.dp)
            .coerceAtMost(CanvasGridView.MaxCellSize)
        // Spans are rebuilt from the clamped cell size, so the board can be smaller than the main
        // axis when MaxCellSize caps the cell.
        val columnSpan = cellSize * columnCount + doublePadding + gap * columnGaps.coerceAtLeast(0)
        val rowSpan = cellSize * rowCount + doublePadding + gap * (rowCount - 1).coerceAtLeast(0)
        // In DOWN orientation, columns lie across the width; otherwise the spans swap, and rows
        // lie across the width.
        val metrics = if (orientation == Direction.DOWN) {
            CanvasMetrics(cellSize, width = columnSpan, height = rowSpan)
        } else {
            CanvasMetrics(cellSize, width = rowSpan, height = columnSpan)
        }
        val density = LocalDensity.current
        val cellPx = with(density) { metrics.cellWidth.toPx() }
        val viewportPx = viewportSize.sizeState.intValue.toFloat()
        val gapPx = with(density) { gap.toPx() }
        val paddingPx = with(density) { gridPadding.toPx() }
        // Number of whole cells that fit into the viewport.
        val visibleCount = if (cellPx <= 0f) 0 else {
            if (viewportPx <= 0f) 0 else {
                // One gap is added back because n cells need only n-1 gaps. Example: a 500px
                // viewport with 10px padding, 8px gaps and 100px cells gives 488/108, which
                // truncates to 4 cells.
                val usable = viewportPx - paddingPx * 2f + gapPx
                val cellPlusGap = cellPx + gapPx
                (usable / cellPlusGap).toInt().coerceAtLeast(0)
            }
        }
        // The geometry is one of the remember keys, so the projector is rebuilt whenever it
        // compares unequal to the previous geometry.
        val geometry = CanvasBoardGeometry()
        geometry.cellWidthPx = cellPx
        geometry.spacingPx = gapPx
        geometry.originXPx = paddingPx
        val projector = remember(onCellTap, cellPx, onCellLongTap, visibleCount, onCellDrag, geometry) {
            CanvasChangeLambda(onCellTap, cellPx, onCellLongTap, visibleCount, onCellDrag, geometry)
        }
        // SideEffect runs the projector after every successful recomposition, not during
        // composition.
        SideEffect(projector)
        val draggedKey = cellState.isVisible.value
        val session = gridViewModel.touchState.getSession()
        // During a touch-driven session, the session's item id wins, falling back to the pending
        // key when it is null. Otherwise, the pending key is used directly.
        val activeKey = if (session != null && session.driver == EsdeImporter.Touch) {
            session.itemId ?: gridViewModel.pendingKeyState.value
        } else {
            gridViewModel.pendingKeyState.value
        }
        val draggedTile = if (draggedKey == null) null else {
            tilesByKey[draggedKey]
        }
        // The label offset stays null unless the dragged key resolves to a tile.
        val labelOffset = if (draggedTile == null) null else {
            metrics.toOffset(draggedTile, density)
        }
        EditorLabelCache.LabelOverlay(cellState, activeKey, labelOffset)
        // The placeholder is shown only when the grid is focused, not disabled, and the selected
        // key maps to a tile.
        val ghostTile = if ((!isFocused) || isDisabled) {
            null
        } else {
            selectedKey?.let(tilesByKey::get)
        }
        val alignment = if (orientation == Direction.DOWN) Alignment.TopCenter else Alignment.CenterStart
        // The board is centred at the top for DOWN and at the start edge otherwise. The caller's
        // modifier is chained after the fixed size.
        val boxModifier = with(scope) { Modifier.align(alignment) }
            .width(metrics.width)
            .height(metrics.height)
            .then(modifier)
        Box(boxModifier, Alignment.TopStart) {
            val sessionLive = pageState.getSession()
            if (sessionLive != null) {
                // Across and along swap with orientation, matching the width and height used in
                // the metrics.
                val across = if (orientation == Direction.DOWN) columnCount else rowCount
                val along = if (orientation == Direction.DOWN) rowCount else columnCount
                CanvasMoveGuides.CanvasGridCells(geometry, across, along)
                val homeTile = sessionLive.home.tile
                // The home tile is drawn as an origin slot only while the page is unchanged and
                // the cursor has moved off it.
                val originTile = if (sessionLive.hasPageChanged()) null else {
                    if (homeTile == sessionLive.getCursor()) null else homeTile
                }
                if (originTile != null) {
                    CanvasGridView.CanvasSlot(originTile, metrics, false, content = ComposableLambdas.previewLambda)
                }
            }
            if (ghostTile != null) {
                CanvasGridView.CanvasSlot(
                    ghostTile, metrics, false,
                    overlayAlpha = 0.5f,
                    content = ComposableLambdas.placeholderLambda,
                )
            }
            // The hover key is remembered once for the box and shared by every cell lambda. Only
            // the matching slot gets a 0.25 dim.
            val hoverKeyState = remember { mutableStateOf<String?>(null) }
            // Layout items whose key has no entry in tilesByKey are skipped.
            for (item in gridLayout.items) {
                val tile = tilesByKey[item.key]
                if (tile != null) {
                    val isSelected = item.key == selectedKey
                    val isLifted = isSelected && !isDisabled
                    val isDragged = item.key == draggedKey
                    val isActive = isSelected || isDragged
                    // Keying by the item key ties each slot's composition state to its tile, so
                    // reordering items does not move state between tiles.
                    key(item.key) {
                        // A tile counts as anchored when it is lifted while the grid is not
                        // focused.
                        val isAnchored = isLifted && !isFocused
                        val dimAmount = if (item.key == hoverKeyState.value) 0.25f else 0f
                        CanvasGridView.CanvasSlot(
                            tile, metrics, isLifted, isAnchored, isDragged, cellState, item.key, dimAmount,
                            CanvasGridCellLambda(
                                onCellSelect, item, showHighlight, isActive, highlightStyle, gridViewModel,
                                selectedKey, onCellDoubleTap, onCellAction, cellPx, hoverKeyState, onCellHold,
                            ),
                        )
                    }
                }
            }
            // The handles follow the view model's current selection, which is read separately from
            // the selectedKey parameter.
            val currentSelectedKey = gridViewModel.currentSelectedKey()
            val selectedTile = currentSelectedKey?.let(tilesByKey::get)
            if (selectedTile != null) {
                // The handles are emitted after all slots, so the Box draws them on top of the
                // tiles.
                CanvasResizeLayout.ResizeHandles(
                    selectedTile,
                    metrics.cellEnd(selectedTile.column),
                    metrics.cellEnd(selectedTile.row),
                    metrics.cellStart(selectedTile.columnSpan),
                    metrics.cellStart(selectedTile.rowSpan),
                    isDisabled,
                )
            }
            // The session is read again here so that the chip is composed last and sits above the
            // handles. noSelection reports whether the view model currently has a selection.
            val activeSession = pageState.getSession()
            if (activeSession != null) {
                val widthPx = with(density) { metrics.width.toPx() }
                val heightPx = with(density) { metrics.height.toPx() }
                val noSelection = gridViewModel.currentSelectedKey() == null
                CanvasMoveGuides.CanvasMoveChip(activeSession, geometry, cellState, widthPx, heightPx, noSelection)
            }
        }
    }
}
