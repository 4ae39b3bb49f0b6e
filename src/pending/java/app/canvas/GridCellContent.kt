/*
 * Renders one canvas grid cell by working out its tile state and passing it to CanvasTileFrame. It
 * derives a readiness flag from the item's type, a press colour from the selection controller's
 * grab and press trackers, and a chained flag from previousKey. It also wraps the click and hover
 * callbacks in remembered action objects and passes the caller's cellContent lambda as the tile
 * body.
 */
package app.canvas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.launcher.model.CanvasItem
import app.launcher.model.EsdeArtItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.RomItem
import app.systems2.DispatchAction
import app.ui.compose2.DeferredAction

internal class GridCellContent(
    private val requesterProvider: (String) -> FocusRequester,
    private val cell: CanvasItem,
    private val isSelected: Boolean,
    private val isFocused: Boolean,
    private val gridState: JarnCanvasPage,
    private val canvasState: SelectionController,
    private val previousKey: String?,
    private val onCellClick: (String) -> Unit,
    private val onCellHover: (String?, Float) -> Unit,
    private val rightPadding: Float,
    private val hoverState: MutableState<String?>,
    private val cellContent: @Composable BoxScope.(CanvasItem) -> Unit,
) {
    @Composable
    operator fun invoke(scaleContext: BoxScope) {
        val cellId = this.cell.id
        val tileFocusRequester = this.requesterProvider(cellId)
        val iconSize = TileIconSize
        // A RomItem counts as ready only while gridState.roms has no entry for its romKey; a
        // LastPlayedItem never does.
        val metadataReady = when (val item = this.cell) {
            is EsdeArtItem -> !ArtTiles.isTransparent(item)
            is RomItem -> this.gridState.roms[item.romKey] == null
            is LastPlayedItem -> false
            else -> true
        }

        val tracker = this.canvasState.stateHolder
        val canvasGestureState = this.canvasState.pressTracker
        val activeGrab = tracker.currentGrab()?.takeIf { it.driver == EsdeImporter.Touch }
        // Press state is only shown while a touch grab is active
        val status = if (activeGrab == null) {
            null
        } else {
            // Compared against cellId below, so a cell matching the tracker's current text shows
            // Armed once the press has fired and Hover before that.
            val focusedItemId = canvasGestureState.currentText()
            when {
                cellId == focusedItemId && canvasGestureState.hasFired() -> ColorScheme.Armed
                cellId == focusedItemId -> ColorScheme.Hover
                // The grabbed item itself turns Armed only after firing and never shows Hover.
                cellId == activeGrab.itemId && canvasGestureState.hasFired() -> ColorScheme.Armed
                else -> null
            }
        }

        val prevItemId = this.cell.id
        // True whenever this cell's id differs from previousKey, including when previousKey is
        // null.
        val isChained = prevItemId != this.previousKey
        // Keyed remember keeps one action per cell and callback, rebuilding it only when a key
        // changes.
        val clickAction = remember(this.cell, this.onCellClick) {
            DispatchAction(9, this.cell, this.onCellClick, this.hoverState)
        }

        val hoverAction = remember(this.onCellHover, this.cell, this.rightPadding) {
            DeferredAction(1, this.onCellHover, this.cell, this.rightPadding)
        }

        val isFocused = this.isFocused
        val cellContentSlot: @Composable BoxScope.() -> Unit = { cellContent(this, cell) }

        CanvasTileFrame(tileFocusRequester, isSelected, isFocused, metadataReady, status, isChained, clickAction, hoverAction, cellContentSlot)
    }
}
