/*
 * Lays out a grid of square tiles inside a BoxWithConstraints in either orientation, and draws
 * three kinds of slot into one Box: a ghost for the tile being dragged, a placeholder for a tile
 * being added, and a slot for each resolved item. Tile size comes from the available main-axis
 * extent, and its pixel measures are kept in updated State so gesture handlers read current
 * values. When isEditing is true, each item gets a drag detector and an edit overlay, and both
 * share dragOffset, pointerOffset, hoverState and dropTarget. A tap anywhere in the grid container
 * calls onMove.
 */
package canvas.ui

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.launcher.model.CanvasUiState
import app.launcher.model.EntryMatcher
import grid2.Direction

/**
 * invoke must run inside BoxWithConstraints content, because it reads the scope's maxWidth or
 * maxHeight and uses the scope's align.
 */
internal class CanvasGridLayoutContent(
    private val orientation: Direction,
    private val columns: Int,
    private val rows: Int,
    private val onMove: () -> Unit,
    private val dragState: CanvasGestureState?,
    private val pendingTile: EntryMatcher?,
    private val tiles: CanvasUiState,
    private val onAddTile: () -> Unit,
    private val onTileAction: (Any?) -> Unit,
    private val tileMap: LinkedHashMap<String, EntryMatcher>,
    private val isEditing: Boolean,
    private val dragOffset: State<Any?>,
    private val dropTarget: State<Any?>,
    private val pointerOffset: MutableState<Any?>,
    private val hoverState: MutableState<Any?>,
    private val onTileDrop: (Any?) -> Unit,
    private val appWidgetManager: AppWidgetManager,
    private val onWidgetChange: (Any?, Any?, Any?) -> Unit,
    private val onTileClick: (Any?) -> Unit,
    private val onTileMove: (Any?) -> Unit,
    private val appWidgetHost: AppWidgetHost,
    private val onTileResize: (Any?) -> Unit,
    private val onTileRemove: (Any?) -> Unit,
    private val onTileSwap: (Any?) -> Unit,
    private val onScrollChange: (Any?, Any?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val currentDragState = dragState
        val currentPendingTile = pendingTile
        val rowCount = rows
        // Columns run along the main axis, which is the width for LEFT_TO_RIGHT and the height for
        // TOP_TO_BOTTOM.
        val gridWidth: Dp = when (orientation) {
            Direction.LEFT_TO_RIGHT -> scope.maxWidth
            Direction.TOP_TO_BOTTOM -> scope.maxHeight
        }
        val horizontalPadding = TileInset
        val tileGap = TileSpacing
        // Space left for tiles after the two insets and the gaps between columns; with 360dp, an
        // inset of 16dp, a gap of 8dp and 4 columns, this is 360 - 32 - 24 = 304dp, giving tiles
        // of 76dp before the cap.
        val contentWidth = gridWidth - horizontalPadding * 2 - tileGap * (columns - 1)
        // Size of one tile so that all columns fit, never negative and capped at DropTargetWidth
        val tileSize = (contentWidth / columns)
            .coerceAtLeast(0.dp)
            .coerceAtMost(DropTargetWidth)
        // Recomputed from the capped tileSize, so when the cap applies the grid is smaller than
        // the available extent and the alignment below centres it; with the numbers above it is 32
        // + 304 + 24 = 360dp.
        val gridInsetSize = horizontalPadding * 2 + tileSize * columns + tileGap * ((columns - 1).coerceAtLeast(0))
        // Cross-axis extent uses the same formula with the row count and is not limited by the
        // scope's constraints.
        val gridPaddingSize = horizontalPadding * 2 + tileSize * rowCount + tileGap * ((rowCount - 1).coerceAtLeast(0))
        // For TOP_TO_BOTTOM the two extents swap, so the column count sets the height and the row
        // count sets the width.
        val landscapeOuter: Modifier = when (orientation) {
            Direction.LEFT_TO_RIGHT -> Modifier.width(gridInsetSize).height(gridPaddingSize)
            Direction.TOP_TO_BOTTOM -> Modifier.height(gridInsetSize).width(gridPaddingSize)
        }
        // Centres the grid across the main axis and pins it to the start of the cross axis.
        val landscapeAlignment: Alignment = when (orientation) {
            Direction.LEFT_TO_RIGHT -> Alignment.TopCenter
            Direction.TOP_TO_BOTTOM -> Alignment.CenterStart
        }
        val density = LocalDensity.current
        // Distance in pixels between the starts of adjacent cells, held in updated State so the
        // pointerInput coroutines, which restart only when their key changes, still see the new
        // size after a resize.
        val cellPitchPx = rememberUpdatedState(with(density) { (tileSize + tileGap).toPx() })
        val dragSlotSize = rememberUpdatedState(with(density) { tileSize.toPx() })
        val gridContainerModifier = with(scope) { landscapeOuter.align(landscapeAlignment) }
        // Keyed on onMove, so the tap detector restarts when a different callback instance is
        // passed.
        val inputHandler = gridContainerModifier.pointerInput(onMove) {
            detectTapGestures(onTap = { onMove() })
        }
        Box(modifier = inputHandler) {
            // Box stacks children in call order, so the ghost drawn here sits beneath the item
            // slots; it appears only when the dragged id is found in the drag layout's tiles.
            if (currentDragState != null) {
                val dropTile = currentDragState.layout.tiles[currentDragState.draggedId]
                if (dropTile != null) {
                    TileSlot(
                        tile = dropTile,
                        tileSize = tileSize,
                        tileGap = tileGap,
                        tileInset = horizontalPadding,
                        providerName = "__canvas_drop_ghost__",
                        content = PickerComposables.pickerLambda
                    )
                }
            }
            // Placeholder for a tile being added; its content gets the same onMove callback as the
            // container tap.
            if (currentPendingTile != null) {
                TileSlot(
                    tile = currentPendingTile,
                    tileSize = tileSize,
                    tileGap = tileGap,
                    tileInset = horizontalPadding,
                    providerName = "__canvas_add_tile__",
                    content = {
                        AddTileContent(onMove, onAddTile, onTileAction)
                    }
                )
            }
            for (tileGroup in tiles.resolvedItems) {
                // Keying by item id keeps each item's remembered state and gesture coroutine with
                // that item when the list reorders.
                key(tileGroup.item.id) {
                    val tileGroupId = tileGroup.item.id
                    val tileState =
                        tileMap[tileGroupId] ?: DefaultSpan
                    val isActive =
                        currentDragState?.draggedId == tileGroupId
                    // isActive holds for any drag mode on this item, and isDragging only for Move
                    // mode.
                    val isDragging =
                        isActive && currentDragState?.mode == CompanionItem.Move
                    val tileInteractionModifier: Modifier
                    if (isEditing) {
                        // The drag detector reports through the shared states rather than
                        // callbacks, and TileEditOverlay reads those same states.
                        tileInteractionModifier = Modifier.pointerInput(tileGroupId) {
                            detectTileDrag(
                                tileGroupId,
                                dragOffset,
                                cellPitchPx,
                                pointerOffset,
                                hoverState,
                                dropTarget
                            )
                        }
                    } else {
                        tileInteractionModifier = Modifier
                    }
                    // In edit mode TileSlot gets the overlay lambda; outside it, null means no
                    // overlay is drawn.
                    val dragGroupModifier: (@Composable () -> Unit)? = if (isEditing) {
                        {
                            TileEditOverlay(
                                hoverState,
                                tileGroup,
                                tileGroupId,
                                dragOffset,
                                cellPitchPx,
                                appWidgetManager,
                                dragSlotSize,
                                onTileDrop,
                                dropTarget,
                                onWidgetChange
                            )
                        }
                    } else {
                        null
                    }
                    TileSlot(
                        tile = tileState,
                        tileSize = tileSize,
                        tileGap = tileGap,
                        tileInset = horizontalPadding,
                        providerName = tileGroupId,
                        modifier = tileInteractionModifier,
                        isDragGroup = pointerOffset,
                        isDragging = isDragging,
                        isDragActive = isActive,
                        dragOverlayModifier = dragGroupModifier,
                        content = {
                            TileContent(
                                isEditing,
                                tileGroup,
                                onTileClick,
                                onTileMove,
                                appWidgetHost,
                                onTileResize,
                                onTileRemove,
                                onTileSwap,
                                onScrollChange
                            )
                        },
                    )
                }
            }
        }
    }
}
