/*
 * Shows one hosted app widget in a column, sized from its row height, with a border and a
 * tap-catching overlay that change with the edit and swap flags. companionInfo builds the hosted
 * view once for each widget id and size, and the view is never updated afterwards. In edit mode a
 * tap opens an options dialog. Its remove, resize, move and configure actions go to companionInfo
 * or to the caller's callbacks, and each one dismisses the dialog. In swap mode a tap reports the
 * widget through onSwapSelect instead.
 */
@file:JvmName("WidgetItemKt")

package app.folder

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.viewinterop.AndroidView
import widget.model.WidgetInfo
import app.feed.ThemeColors
import app.esde.AppUtils
import app.coroutines.CompanionInfo
import app.ui.dialog.EditWidgetOptionsDialog

@Composable
fun WidgetItem(
    widget: WidgetInfo,
    companionInfo: CompanionInfo,
    screenIndex: Int,
    modifier: Modifier = Modifier,
    onMoveWidget: (WidgetInfo, Int) -> Unit,
    isSwapMode: Boolean,
    isSwapTarget: Boolean,
    onSwapSelect: (WidgetInfo) -> Unit,
    onConfigureWidget: () -> Unit,
    isEditMode: Boolean
) {
    val dialogState = AppUtils.rememberDialogState()
    // The factory lambda reads id and provider through state, so it gets the values current when
    // it runs rather than those captured at first composition.
    val widgetId by rememberUpdatedState(widget.appWidgetId)
    val providerInfo by rememberUpdatedState(widget.providerInfo)

    // Each row of the widget's height takes 80dp, never less than a single row
    val heightDp = remember(widget.height) { (widget.height * 80.dp).coerceAtLeast(80.dp) }

    // Swap target is checked first, so a widget that is both the target and in edit mode gets the
    // thicker 4dp border.
    val borderWidth = when {
        isSwapTarget -> 4.dp
        isEditMode || isSwapMode -> 2.dp
        else -> 0.dp
    }

    val borderColor = when {
        isSwapTarget -> Color.Yellow
        isEditMode || isSwapMode -> ThemeColors.accent()
        else -> Color.Transparent
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(borderWidth, borderColor, RoundedCornerShape(12.dp))
    ) {
        // Recreate the hosted view when the widget or its size changes
        key("${widgetId}_${widget.width}x${widget.height}") {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(heightDp)
            ) {
                // update is empty, so a provider change alone never reaches an existing view; only
                // a new key value rebuilds it.
                AndroidView(
                    factory = { context -> companionInfo.createWidgetView(context, widgetId, providerInfo) },
                    modifier = Modifier.fillMaxSize(),
                    update = {}
                )

                // Overlay that intercepts taps while editing or swapping
                if (isEditMode || isSwapMode) {
                    Card(
                        onClick = {
                            if (isSwapMode || isSwapTarget) {
                                onSwapSelect(widget)
                            } else {
                                dialogState.show()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isSwapTarget) {
                                Color.Yellow.copy(alpha = 0.3f)
                            } else {
                                ThemeColors.accent().copy(alpha = 0.15f)
                            }
                        )
                    ) {}
                }
            }
        }
    }

    // Turning on swap mode hides the dialog without dismissing it, so it comes back once swap mode
    // ends while edit mode is still on.
    if (dialogState.isVisible && !isSwapMode && isEditMode) {
        EditWidgetOptionsDialog(
            widget,
            screenIndex,
            dialogState::dismiss,
            {
                companionInfo.removeWidget(widget, screenIndex)
                dialogState.dismiss()
            },
            { newHeight ->
                companionInfo.resizeWidget(widget, screenIndex, newHeight)
                dialogState.dismiss()
            },
            {
                // The dialog closes before the move callback runs, so the caller takes over with
                // no dialog left open.
                dialogState.dismiss()
                onMoveWidget(widget, screenIndex)
            },
            {
                dialogState.dismiss()
                onConfigureWidget()
            }
        )
    }
}
