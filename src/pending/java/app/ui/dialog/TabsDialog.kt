/*
 * Renders the body of a home tab settings dialog: a header with add and close buttons, a
 * description, one row per tab, and an add button that appears while there are few enough tabs.
 * Drag reordering relies on state that the caller owns: tabLtRPagePos holds the index of the row
 * being dragged, dragOffset holds its vertical shift, and homeScreenTabBounds maps each row index
 * to its last laid-out rectangle. A long-press drag shifts one row visually, and on release that
 * row's center is matched against the recorded rectangles to choose a target index. The tabs list
 * is then changed in place and onReorderTabs is told the old index, the new index and the current
 * tab id.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.jingle.model.HomeTab
import brian.home.R

/**
 * Tab configuration dialog.
 *
 * Tabs can be reordered by long-press dragging.
 */
@Composable
fun ColumnScope.TabsDialog(
    tabs: SnapshotStateList<Pair<Int, HomeTab>>,
    tabCount: Int,
    currentTabId: Int,
    dragOffset: MutableFloatState,
    modifier: Modifier = Modifier,
    onAddTab: () -> Unit,
    onDismissRequest: () -> Unit, onMoveTabUp: (Int) -> Unit, onMoveTabDown: (Int) -> Unit,
    onReorderTabs: (Int, Int, Int) -> Unit, pageList: List<Int>,
    homeScreenTabBounds: MutableMap<Int, Rect>,
    tabLtRPagePos: MutableState<Int?>, tabToEditId: MutableState<Int?>, showAddTabDialog: MutableState<Boolean>
) {
    // The column scrolls vertically, so a long list of tab rows can still be reached when the
    // dialog is shorter than its content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .padding(bottom = 28.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.home_tab_dialog_title),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Runs onAddTab before onDismissRequest, so the add action fires while the dialog
                // is still shown and the dialog closes right after.
                IconButton(
                    onClick = {
                        onAddTab()
                        onDismissRequest()
                    },
                    modifier = Modifier.size(48.dp)
                ) {

                }
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.size(48.dp)
                ) {

                }
            }
        }
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = stringResource(R.string.home_tab_dialog_description),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp
        )

        // The index is the row's position in tabs, and it is also the key for homeScreenTabBounds
        // and tabLtRPagePos; tabId is a separate identity used for selection and for the move
        // callbacks.
        tabs.forEachIndexed { index, (tabId, pageType) ->
            val pageTypeLabelRes = when (pageType) {
                HomeTab.APPS_TAB -> R.string.home_tab_page_type_apps_tab
                HomeTab.APPS_AND_WIDGETS_TAB -> R.string.home_tab_page_type_apps_and_widgets_tab
                HomeTab.APP_DRAWER_TAB -> R.string.home_tab_page_type_app_drawer_tab
                HomeTab.RSS_TAB -> R.string.home_tab_page_type_rss_tab
                HomeTab.UNIFIED_CANVAS -> R.string.home_tab_page_type_unified_canvas
            }
            val pageTypeLabel = stringResource(id = pageTypeLabelRes)
            // With a single tab, row 0 is always marked selected, whatever currentTabId holds; for
            // example, tabCount 1 with currentTabId 5 and tabId 3 still selects the row.
            val isSelected = if (tabCount == 1) index == 0 else currentTabId == tabId
            val isDragging = tabLtRPagePos.value == index
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .zIndex(if (isDragging) 1f else 0f)
                    .graphicsLayer {
                        // The shift is applied in the graphics layer, so layout is unchanged and
                        // the other rows keep their slots while one row follows the finger; zIndex
                        // 1 draws the dragged row above its neighbours.
                        translationY = if (isDragging) dragOffset.floatValue else 0f
                    }
                    .onGloballyPositioned {
                        // Each index records its slot after every layout, and drops are resolved
                        // against these rectangles.
                        // The bounds include the layer's shift; taking the dragged tab's offset
                        // back out keeps its own slot, as the drop below adds the offset once.
                        homeScreenTabBounds[index] = it.boundsInParent().translate(0f, if (isDragging) -dragOffset.floatValue else 0f)
                    }
            ) {
                // The title shows the 1-based position and the type label, so the second row of an
                // apps tab is formatted with 2 and the apps label.
                val tabTitle = stringResource(
                    R.string.home_tab_page_type,
                    index + 1,
                    pageTypeLabel
                )
                // A selected tab cannot move up, but it can move down; delete is allowed only
                // while more than one tab exists; a row being dragged offers no move buttons.
                val canMoveUp = tabCount > 1 && !isSelected && !isDragging
                val canMoveDown = tabCount > 1 && !isDragging
                val canDelete = tabCount > 1
                TabOption(
                    title = tabTitle,
                    isSelected = isSelected,
                    canMoveUp = canMoveUp,
                    canMoveDown = canMoveDown,
                    canDelete = canDelete,
                    isDragging = isDragging,
                    onMoveUp = {
                        onMoveTabUp(tabId)
                        onDismissRequest()
                    },
                    onMoveDown = {
                        onMoveTabDown(tabId)
                        onDismissRequest()
                    },
                    onEditPageType = { tabToEditId.value = tabId },
                    modifier = Modifier.pointerInput(index) {
                        // The gesture handler is keyed by index, so it restarts when a row's
                        // position changes and its callbacks always use the current index.
                        detectDragGesturesAfterLongPress(
                            onDragStart = {
                                tabLtRPagePos.value = index
                                dragOffset.floatValue = 0f
                            },
                            onDrag = { change, dragAmount ->
                                change.consume()
                                dragOffset.floatValue += dragAmount.y
                            },
                            onDragEnd = {
                                // Drop the tab on the slot whose bounds contain the dragged tab's center
                                val draggedBounds = homeScreenTabBounds[index]
                                if (draggedBounds != null) {
                                    // Worked example: the dragged row is stored at top 100 and
                                    // bottom 160, so its center is 130; after a drag of +70 the
                                    // center is 200, and a row stored at 180 to 240 becomes the
                                    // target.
                                    val draggedCenter = draggedBounds.center.y + dragOffset.floatValue
                                    // The first entry whose vertical range contains the center
                                    // wins. A center that lands in the 12dp gap between rows
                                    // matches nothing, so the tab does not move.
                                    val targetIndex = homeScreenTabBounds.entries
                                        .firstOrNull { (_, bounds) ->
                                            draggedCenter >= bounds.top && draggedCenter <= bounds.bottom
                                        }
                                        ?.key
                                    // Keeps only targets that differ from the source and are valid
                                    // positions in both tabs and pageList. This also drops map
                                    // entries left behind for indices that no longer exist.
                                    if (targetIndex != null && targetIndex != index &&
                                        targetIndex in tabs.indices && targetIndex in pageList.indices
                                    ) {
                                        // Remove-then-insert places the tab at the target index
                                        // itself: moving index 0 to 2 in A,B,C,D gives B,C,D after
                                        // the removal, then B,C,A,D after the insert.
                                        tabs.add(targetIndex, tabs.removeAt(index))
                                        // Called after the local list has changed, with the
                                        // original index, the target index and the current tab id,
                                        // so the caller can apply the same move to its own data.
                                        onReorderTabs(index, targetIndex, currentTabId)
                                    }
                                }
                                tabLtRPagePos.value = null
                                dragOffset.floatValue = 0f
                            },
                            onDragCancel = {
                                tabLtRPagePos.value = null
                                dragOffset.floatValue = 0f
                            }
                        )
                    },
                    null
                )
            }

        }
        // The add button shows only while tabCount is below 7, and it fades and slides in and out
        // as that limit is crossed.
        AnimatedVisibility(
            visible = tabCount < 7,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically(),
        ) {
            // Unlike the header's add button, this one only sets showAddTabDialog and leaves the
            // dialog open.
            IconButton(
                onClick = { showAddTabDialog.value = true }
            ) {

            }
        }
    }
}
