/*
 * Packs several unrelated callbacks into one Function1, chosen by an integer mode and fed through
 * four untyped slots: values, item, callback and index. Each branch casts these slots (and the
 * argument) to its own types, so a caller has to fill them as that branch expects, or invoke
 * throws ClassCastException. Modes 0 and 1 save an app position with a new scale. Mode 2 launches
 * a loader coroutine, and modes 3 and the default launch widget swap or removal on the view model
 * scope. Modes 4 and 5 are placement blocks for custom layouts. Only mode 0 has a filling
 * constructor; every other mode is built with the Int constructor and then has its fields set.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewModelScope
import app.display.HandleState
import app.home.RemoveWidgetCoroutine
import app.home.SwapWidgetsCoroutine
import app.home.WidgetViewModel
import widget.model.WidgetInfo as PlacedWidget
import app.model2.AppPosition
import app.jalvotec.PinnedRomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MenuActionLambda : Function1<Any?, Unit> {
    /**
     * Fixed at construction; any value outside 0 to 5 falls through to the widget removal branch.
     */
    val mode: Int
    var callback: Any? = null
    var index: Int = 0
    var values: Any? = null
    var item: Any? = null

    constructor(values: Map<*, *>, item: PinnedRomInfo, callback: app.launcher.PlaybackPrefs, index: Int) {
        mode = 0
        this.values = values
        this.item = item
        this.callback = callback
        this.index = index
    }

    constructor(mode: Int) {
        this.mode = mode
    }

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val values = values as Map<String, app.model2.AppPosition?>
                val item = item as PinnedRomInfo
                val callback = callback as app.launcher.PlaybackPrefs
                val index = index
                val scale = (o as Float)
                val key = item.key
                // A key with no stored entry keeps x and y at 0: no entry plus a scale of 1.5
                // saves position (key, 0, 0, 1.5).
                val old = values[key]
                val pos = app.model2.AppPosition(key, old?.x ?: 0.0f, old?.y ?: 0.0f, scale)
                callback.savePosition(index, pos)
            }
            1 -> {
                val callback = callback as app.launcher.PlaybackPrefs
                val index = index
                // Here values holds the AppInfo and item holds the existing position, the reverse
                // of how mode 0 uses its slots.
                val info = values as app.model2.AppInfo
                val item = item as app.model2.AppPosition?
                val scale = (o as Float)
                val pos = AppPosition(
                    info.packageName,
                    item?.x ?: 0.0f,
                    item?.y ?: 0.0f,
                    scale
                )
                callback.savePosition(index, pos)
            }
            2 -> {
                val scope = values as CoroutineScope
                val keys = item as Set<String>
                val repo = callback as app.launcher.DataRepository
                val index = index
                val newMode = (o as String)
                // All inputs go into the suspend block, and invoke returns as soon as the launch
                // is queued.
                scope.launch(block = TextGridLoadSuspendLambda(keys, newMode, repo, index))
            }
            3 -> {
                val prev = values as Int?
                val viewModel = item as WidgetViewModel
                val pageIndex = index
                val onDismiss = callback as () -> Unit
                val selected = (o as Int)
                // Swaps only when there is a previous selection that differs from the new one;
                // picking the same index, or having none, does nothing and leaves the dismiss
                // callback uncalled.
                if (prev != null && prev != selected) {
                    viewModel.viewModelScope.launch(
                        block = SwapWidgetsCoroutine(viewModel, pageIndex, prev, selected)
                    )
                    // Called right after the launch, so dismissal does not wait for the swap to
                    // finish.
                    onDismiss()
                }
            }
            4 -> {
                // positions runs parallel to placeables and gives each child's x; index carries
                // the total height used for vertical alignment.
                val placeables = values as Array<androidx.compose.ui.layout.Placeable>
                val measurePolicy = item as app.ui.layout.RowMeasurePolicy2
                val totalHeight = index
                val positions = callback as IntArray
                val scope = o as androidx.compose.ui.layout.Placeable.PlacementScope
                // Loop over placeables with parallel index
                var placeableIndex = 0
                for (placeable in placeables) {
                    val idx = placeableIndex
                    placeableIndex = placeableIndex + 1

                    val parentData = placeable.parentData
                    // A child's own alignment from parent data overrides the policy's vertical
                    // alignment; the per-child path is passed LayoutDirection.Ltr.
                    val rowData = if (parentData is app.ui.layout.RowItemData) parentData else null
                    val measure = rowData?.measure
                    val yPos = if (measure != null) {
                        measure.vertical.align(placeable.height, totalHeight, LayoutDirection.Ltr)
                    } else {
                        measurePolicy.vertical.align(placeable.height, totalHeight)
                    }
                    with(scope) {
                        placeable.place(positions[idx], yPos, 0.0f)
                    }
                }
            }
            5 -> {
                val placementState = values as app.ui.text.TextPlacementState
                val measureScope = item as androidx.compose.ui.layout.MeasureScope
                val textPlaceable = callback as androidx.compose.ui.layout.Placeable
                val boxWidthPx = index
                val scope = o as androidx.compose.ui.layout.Placeable.PlacementScope
                val cursorPos = placementState.cursorPosition
                val scrollState = placementState.scrollState
                val transformed = placementState.transformed
                val layoutProvider = placementState.layoutProvider.invoke()
                val isRtl = measureScope.layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl
                val cursorRect = app.ui.text.TextCursorHelper.computeCursorRect(
                    scope = scope,
                    cursorPosition = cursorPos,
                    transformed = transformed,
                    layout = layoutProvider?.layout,
                    isRtl = isRtl,
                    textWidth = textPlaceable.width
                )
                // The scroll is adjusted before placement, so the offset read below already keeps
                // the cursor inside the box width.
                scrollState.ensureVisible(
                    orientation = Orientation.Horizontal,
                    cursorRect = cursorRect,
                    viewportSize = boxWidthPx,
                    contentSize = textPlaceable.width
                )
                with(scope) {
                    // The text is shifted left by the rounded scroll offset: an offset of 30.4
                    // places it at x = -30. placeRelative mirrors the position in right-to-left
                    // layouts.
                    textPlaceable.placeRelative(
                        x = Math.round(-scrollState.offset.floatValue),
                        y = 0,
                        zIndex = 0f
                    )
                }
            }
            else -> {
                val viewModel = values as WidgetViewModel
                val placedWidget = item as PlacedWidget
                val pageIndex = index
                val dismissState = callback as HandleState
                // The Int argument goes to the removal coroutine along with the widget id; dismiss
                // runs right after the launch, not after removal.
                val propagate = (o as Int)
                viewModel.viewModelScope.launch(
                    block = RemoveWidgetCoroutine(viewModel, pageIndex, propagate, placedWidget.widgetId)
                )
                dismissState.dismiss()
            }
        }
    }
}
