/*
 * Shows a bottom sheet for managing home tabs, where each tab is a card with a title, a drag
 * handle, a set-as-home button and an optional delete button, and a card at the bottom opens a
 * page-type picker. TabsDialog owns the sheet's transient state: a local reorderable copy of the
 * tab list, the pending delete position and the add-page flag. It hands each row to TabOption with
 * callbacks that report back to the caller. Dragging reorders only the local copy while the finger
 * moves, and one onReorderTabs call reports the net move when the drag ends.
 * HomeTabSelectionDialog forwards to TabsDialog.
 */
@file:JvmName("TabsDialogKt")

package app.ui.dialog

import app.feed.ThemeColors
import app.jingle.model.HomeTab
import app.ui.modifier.focusEffect
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import brian.home.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlin.math.abs
import kotlin.math.roundToInt
import ui.components.dialog.ConfirmationDialog

/**
 * Full-width card that opens the add-page flow. Its locally tracked focus picks the gradient, the
 * border brush and the border width, which is 3dp when focused and 2dp otherwise.
 */
@Composable
fun AddPageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    var isFocused by remember { mutableStateOf(false) }
    
    // Clip comes before clickable so the ripple stays inside the rounded corners. Padding comes
    // last so it only insets the icon and text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .focusEffect(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .background(
                brush = CardGradients.cardGradient(isFocused),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = if (isFocused) 3.dp else 2.dp,
                brush = BorderBrushFactory.borderBrush(isFocused),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .focusable()
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Decorative icon with no content description; the text beside it carries the meaning.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.home_tab_add_page),
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Passes every argument to TabsDialog unchanged, so both names show the same sheet with the same
 * callbacks.
 */
@Composable
fun HomeTabSelectionDialog(
    selectedTabId: Int,
    tabCount: Int,
    modifier: Modifier = Modifier,
    onMoveTabDown: (Int) -> Unit,
    onDismiss: () -> Unit,
    onDelete: (Int) -> Unit,
    onPageTypeSelected: (Int) -> Unit,
    tabs: List<HomeTab>,
    onMoveLeft: () -> Unit = {},
    onMoveTabUp: (Int) -> Unit = {},
    onReorderTabs: (Int, Int, Int) -> Unit
) {
    TabsDialog(
        selectedTabId = selectedTabId,
        tabCount = tabCount,
        modifier = modifier,
        onMoveTabDown = onMoveTabDown,
        onDismiss = onDismiss,
        onDelete = onDelete,
        onPageTypeSelected = onPageTypeSelected,
        tabs = tabs,
        onMoveLeft = onMoveLeft,
        onMoveTabUp = onMoveTabUp,
        onReorderTabs = onReorderTabs
    )
}

/**
 * selectedTabId is compared with each tab's position in tabs, not with HomeTab.id, to mark the
 * home tab. onDelete, onMoveTabDown and onMoveTabUp also receive that position. Delete buttons
 * appear only when tabCount is above 1.
 */
@Composable
fun TabsDialog(
    selectedTabId: Int,
    tabCount: Int,
    modifier: Modifier = Modifier,
    onMoveTabDown: (Int) -> Unit,
    onDismiss: () -> Unit,
    onDelete: (Int) -> Unit,
    onPageTypeSelected: (Int) -> Unit,
    tabs: List<HomeTab>,
    onMoveLeft: () -> Unit = {},
    onMoveTabUp: (Int) -> Unit = {},
    onReorderTabs: (Int, Int, Int) -> Unit
) {
    // Position of the tab awaiting delete confirmation; null means no confirmation dialog is
    // shown.
    var tabIdToDelete by remember { mutableStateOf<Int?>(null) }
    var showAddPageDialog by remember { mutableStateOf(false) }

    // Pairs each tab with its position in tabs, so [A, B, C] becomes [(0, A), (1, B), (2, C)].
    // Drags swap these pairs in place, so each pair keeps the position the caller knows. Because
    // this is remembered on tabs, a new list from the caller discards any local order.
    val displayTabs = remember(tabs) { mutableStateListOf(*tabs.mapIndexed { idx, tab -> idx to tab }.toTypedArray()) }
    val visibleDrawerTabId = remember { mutableStateOf<Int?>(null) }
    // Vertical drag distance in pixels since the drag began or since the last swap. It is one
    // value shared by all rows and is reset at each drag start.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val dragOffsets = remember { mutableMapOf<Int, Float>() }

    // Picking a page type reports its index and closes the picker; dismissing only closes it.
    if (showAddPageDialog) {
        PageTypeSelectionDialog(
            onPageTypeSelected = { index ->
                onPageTypeSelected(index)
                showAddPageDialog = false
            },
            onDismiss = { showAddPageDialog = false }
        )
    }

    // Copied into a val because a delegated var cannot be smart-cast to non-null; the lambdas
    // below then capture this Int.
    val deleteIndex = tabIdToDelete
    if (deleteIndex != null) {
        // The message shows the position one-based, so the first tab (index 0) reads as page 1.
        // Confirm and cancel both clear the pending position, which hides this dialog.
        ConfirmationDialog(
            title = stringResource(R.string.home_tab_delete_page_title),
            message = stringResource(R.string.home_tab_delete_page_message, deleteIndex + 1),
            confirmText = stringResource(R.string.home_tab_delete_confirm),
            cancelText = stringResource(R.string.home_tab_delete_cancel),
            onConfirm = {
                onDelete(deleteIndex)
                tabIdToDelete = null
            },
            onCancel = { tabIdToDelete = null }
        )
    }

    AppBottomSheet(
        onDismissRequest = onDismiss,
        title = null
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The fixed 400dp height makes the list scroll inside the sheet. The 80dp bottom
            // content padding lets the last rows scroll clear of the bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 80.dp)
                ) {
                    // Rows are keyed by HomeTab.id, not by position. When a swap moves a pair, the
                    // row's composition and its pointer input move with it, and the drag in
                    // progress continues.
                    items(items = displayTabs, key = { it.second.id }) { (selectionId, tab) ->
                        val uniqueKey = tab.id
                        // Uses the original position, so the home badge stays on the same tab
                        // through local reorders.
                        val isSelected = selectionId == selectedTabId
                        val isDragged = visibleDrawerTabId.value == uniqueKey

                        val offsetY = dragOffsets[uniqueKey] ?: 0f

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp)
                                .offset { IntOffset(0, offsetY.roundToInt()) }
                                .zIndex(if (isDragged) 1f else 0f)
                        ) {
                            // A tap on the title reports the position through onMoveTabDown, and
                            // the home button reports it through onMoveTabUp; both then close the
                            // sheet. Delete only records the position and waits for the
                            // confirmation dialog above.
                            TabOption(
                                text = tab.title,
                                selected = isSelected,
                                showSetAsHome = true,
                                showDelete = tabCount > 1,
                                showDrag = true,
                                enabled = true,
                                onClick = {
                                    onMoveTabDown(selectionId)
                                    onDismiss()
                                },
                                onSetHome = {
                                    onMoveTabUp(selectionId)
                                    onDismiss()
                                },
                                onDeleteClick = { tabIdToDelete = selectionId },
                                dragModifier = Modifier.pointerInput(uniqueKey, displayTabs) {
                                    // Where the drag began, so its end can report the whole move.
                                    var fromIndex = -1
                                    // The end position is looked up by id, and nothing is reported
                                    // if the tab came back to where it started. For example,
                                    // dragging A in [A, B, C] one step down gives [B, A, C], so
                                    // the end reports onReorderTabs(0, 1, selectedTabId).
                                    detectDragGestures(
                                        onDragStart = {
                                            dragOffset.value = 0f
                                            fromIndex = displayTabs.indexOfFirst { it.second.id == uniqueKey }
                                        },
                                        onDragEnd = {
                                            val toIndex = displayTabs.indexOfFirst { it.second.id == uniqueKey }
                                            if (toIndex != fromIndex) onReorderTabs(fromIndex, toIndex, selectedTabId)
                                        },
                                        onDrag = drag@{ change, dragAmount ->
                                            change.consume()
                                            // Movements are added up across events. Swaps are only
                                            // considered once the total passes 8dp, which at a
                                            // density of 2 is 16px.
                                            dragOffset.value += dragAmount.y
                                            // The effective step is the larger of this gate and
                                            // the 30px checked below. At density 2, a total of
                                            // 20px passes this gate but stays under 30px, so
                                            // nothing moves. At density 4, the gate is 32px and
                                            // becomes the step itself.
                                            if (abs(dragOffset.value) > 8.dp.toPx()) {
                                                val currentIndex = displayTabs.indexOfFirst { it.second.id == uniqueKey }
                                                // indexOfFirst gives -1 when this tab's id is no
                                                // longer in the list; the event is then ignored.
                                                if (currentIndex < 0) return@drag

                                                // Swap with the neighbour once the drag passes the step distance
                                                if (dragOffset.value > 30 && currentIndex < displayTabs.size - 1) {
                                                    // Swaps with the row below; the last row cannot move
                                                    // down. Resetting the offset means each further swap
                                                    // needs another full step, so 70px of steady
                                                    // downward drag at density 2 moves a tab two rows.
                                                    val moved = displayTabs[currentIndex]
                                                    displayTabs[currentIndex] = displayTabs[currentIndex + 1]
                                                    displayTabs[currentIndex + 1] = moved
                                                    dragOffset.value = 0f
                                                } else if (dragOffset.value < -30 && currentIndex > 0) {
                                                    // Mirror of the downward case: swaps with the row
                                                    // above, and the first row cannot move up.
                                                    val moved = displayTabs[currentIndex]
                                                    displayTabs[currentIndex] = displayTabs[currentIndex - 1]
                                                    displayTabs[currentIndex - 1] = moved
                                                    dragOffset.value = 0f
                                                }
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            AddPageButton(
                onClick = { showAddPageDialog = true }
            )
        }
    }
}

/**
 * One tab row: a title area that takes the remaining width and handles taps, then an optional drag
 * handle, set-home button and delete button, each a 48dp target. The outer Box lets a home badge
 * overlap the card's corner when the row is selected.
 */
@Composable
fun TabOption(
    text: String,
    selected: Boolean,
    showSetAsHome: Boolean,
    showDelete: Boolean,
    showDrag: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onSetHome: () -> Unit,
    onDeleteClick: () -> Unit,
    dragModifier: Modifier,
    modifier: Modifier = Modifier

) {
    var isFocused by remember { mutableStateOf(false) }
    Box(modifier = Modifier.padding(bottom = 8.dp)) {
        // Either focus or enabled gives the highlighted gradient, the highlighted border brush and
        // a 3dp border; only a disabled, unfocused row gets the 2dp style. The whole row is one
        // focus target, separate from the clickable areas inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusEffect(isFocused)
                .onFocusChanged { isFocused = it.isFocused }
                .background(
                    brush = CardGradients.cardGradient(
                        (isFocused || enabled)
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width = if (isFocused || enabled) 3.dp else 2.dp,
                    brush = BorderBrushFactory.borderBrush(isFocused || enabled),
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp))
                .focusable(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the buttons leave. Padding comes after
            // clickable, so the padded area is tappable too.
            Box(
                modifier = Modifier.weight(1f).clickable(onClick = onClick).padding(20.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // The caller's gesture modifier is attached with then to this 48dp handle only, so
            // drags start here and taps on the title still reach onClick. Its end padding is 0dp
            // when a delete button follows and 4dp otherwise.
            if (showDrag) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(end = if (showDelete) 0.dp else 4.dp)
                        .size(48.dp)
                        .then(dragModifier)
                ) {
                    // Drawn at 40% alpha when the row is disabled and fully opaque otherwise.
                    Icon(
                        imageVector = Icons.Default.DragHandle,
                        contentDescription = "Drag to reorder",
                        tint = Color.White.copy(alpha = if (enabled) 1.0f else 0.4f),
                        modifier = Modifier.size(22.dp)
                    )
                }
            }

            // Clipped to 12dp corners before clickable so the press ripple matches the button
            // shape.
            if (showSetAsHome) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(end = 2.dp)
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = onSetHome)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Home,
                        contentDescription = stringResource(R.string.home_tab_set_as_home),
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
            if (showDelete) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = onDeleteClick)
                ) {
                    // The red tint marks the destructive action; the description reuses the delete
                    // dialog's title string.
                    Icon(
                        imageVector = Icons.Default.Cancel,
                        contentDescription = stringResource(R.string.home_tab_delete_page_title),
                        tint = Color(0xFFFF5252),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
        }

        // Drawn after the Row so it sits on top. Negative offsets push it past the card's top-left
        // corner: (-10, -8)dp normally and (-18, -12)dp when the row is focused.
        if (selected) {
            Box(
                modifier = Modifier
                    .offset(x = (if (isFocused) -18 else -10).dp, y = (if (isFocused) -12 else -8).dp)
                    .focusEffect(isFocused)
                    .size(28.dp)
                    .background(ThemeColors.accentColor(), CircleShape)
                    .border(2.dp, Color.White, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Home,
                    contentDescription = "Home Tab",
                    tint = Color.White,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}
