/*
 * Renders one placed widget as a bordered column that hosts an Android view, with an editing layer
 * on top of it. The border's width and color come from isTemp, moveCoersEnabled and editMode, and
 * isTemp takes priority. While editing or moving, a tinted card covers the view and takes the
 * clicks. The dialog callbacks are built in remember blocks keyed on the values they capture, so
 * each is rebuilt only when one of those values changes. The options dialog is composed after the
 * column, gated on dialog visibility, edit mode and moving being off.
 */
@file:JvmName("WidgetItemKt")

package app.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import app.home.WidgetViewModel
import app.home.tasks.DispatchLambda
import app.launcher.ComposeUtils
import app.onboarding.ItemAction
import app.ui.action.FocusOrFallbackAction
import app.ui.compose.LazyColumnItems
import app.ui.compose3.ActionDispatcher2
import app.feed.ThemeColors
import dialog.DialogUtils
import ui.components.dialog.EditWidgetOptionsDialog
import widget.model.WidgetInfo as PlacedWidget

@Composable
fun WidgetItem(
    item: PlacedWidget,
    viewModel: WidgetViewModel,
    index: Int,
    modifier: Modifier = Modifier,
    onResize: (width: Int, height: Int) -> Unit,
    moveCoersEnabled: Boolean,
    isTemp: Boolean,
    onClick: (PlacedWidget) -> Unit,
    onLongPress: () -> Unit,
    editMode: Boolean,
) {
    val dialogState = DialogUtils.rememberDialogState()
    // These state holders keep the same identity across recompositions while their values follow
    // item. Because of that, the factory remembered below, keyed on the holders, is not rebuilt
    // when only the id or provider changes; it reads the current values through them.
    val currentWidgetId = rememberUpdatedState(item.widgetId)
    val currentProviderInfo = rememberUpdatedState(item.providerInfo)
    // 80dp per grid row, never less than one row
    val minHeight = remember(item.height) { maxOf(item.height * 80.dp, 80.dp) }
    // isTemp is checked first, so a temporary item in edit mode gets 4dp rather than 2dp.
    val borderWidth = when {
        isTemp -> 4.dp
        moveCoersEnabled || editMode -> 2.dp
        else -> 0.dp
    }
    // Uses the same priority as the width: yellow for a temporary item, the theme primary while
    // editing or moving, and otherwise transparent to match the 0dp width.
    val borderColor = when {
        isTemp -> Color.Yellow
        moveCoersEnabled || editMode -> ThemeColors.getThemePrimaryColor()
        else -> Color.Transparent
    }

    // borderWidth is passed as its plain float dp value, for example 2f for 2.dp.
    Column(
        modifier = ComposeUtils.withBorderColor(
            12.dp,
            modifier.fillMaxWidth(),
            borderWidth.value,
            borderColor
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The key combines the id and the size, for example id 7 at 2x3 gives "7_2x3". When either
        // changes, the box and its AndroidView are discarded and created anew instead of being
        // reused.
        key(currentWidgetId.value.toString() + "_" + item.width + "x" + item.height) {
            Box(
                modifier = Modifier.fillMaxWidth().height(minHeight),
                contentAlignment = Alignment.TopStart
            ) {
                val factory = remember(viewModel, currentWidgetId, currentProviderInfo) {
                    DispatchLambda(28).apply { this.viewModel = viewModel; widgetIdState = currentWidgetId; infoState = currentProviderInfo }
                }
                AndroidView(
                    factory = factory,
                    modifier = Modifier.fillMaxSize(),
                    update = remember { CollapsibleContentLambda(0) },
                )

                // Tinted overlay that takes the clicks while editing or moving
                if (editMode || moveCoersEnabled) {
                    // The action captures the flags, the click target, the item and the dialog
                    // state when it is created. Listing all of them as keys rebuilds it whenever
                    // any one changes, so it never holds stale values.
                    val clickOverlayAction = remember(isTemp, moveCoersEnabled, onClick, item, dialogState) {
                        FocusOrFallbackAction().apply { useFirst = moveCoersEnabled; useSecond = isTemp; firstRequester = onClick; secondRequester = item; fallback = dialogState }
                    }
                    Card(
                        onClick = clickOverlayAction,
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isTemp) Color.Yellow.copy(0.3f) else ThemeColors.getThemePrimaryColor().copy(0.15f)
                        ),
                    ) {}
                }
            }
        }
    }

    // Requiring !moveCoersEnabled keeps the options dialog closed while moving, even if its state
    // is visible.
    if (dialogState.isVisible && !moveCoersEnabled && editMode) {
        val onDismiss = remember(dialogState) { dialogState::dismiss }
        // index is among the keys, so when the item's position changes, a fresh callback is built
        // instead of one holding the old index.
        val onRemoveCallback = remember(viewModel, item, index, dialogState) {
            ItemAction(1).apply {
                this.owner = viewModel; this.payload = item; this.index = index; this.extra = dialogState
            }
        }
        val onLongPressCallback = remember(index, viewModel, item, dialogState) {
            LazyColumnItems(6).apply {
                this.viewModel = viewModel; this.item = item; this.index = index; this.handle = dialogState
            }
        }
        val callback = remember(onResize, dialogState, item, index) {
            ItemAction(2).apply {
                this.owner = dialogState; this.payload = onResize; this.extra = item; this.index = index
            }
        }
        // Keyed on onLongPress as well, so a new long-press lambda from the caller replaces the
        // captured one.
        val onSetDefaultSize = remember(dialogState, onLongPress) {
            ActionDispatcher2(20).apply {
                this.handle = dialogState; this.onLongClick = onLongPress
            }
        }
        EditWidgetOptionsDialog(
            item,
            index,
            onDismiss,
            onRemoveCallback,
            onLongPressCallback,
            callback,
            onSetDefaultSize
        )
    }
}
