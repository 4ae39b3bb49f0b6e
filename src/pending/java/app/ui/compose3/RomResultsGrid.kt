/*
 * Shows a four-column grid of game cards with keyboard navigation, an optional platform filter
 * header, a sliding detail panel, and hide and rename dialogs. RomResultsGrid owns the state.
 * selectedIndex tracks the highlighted card, selectedPlatform narrows the results, and
 * selectedGame drives both the detail panel and the dialogs. When the filter is shown,
 * HiddenModeHeader sits in the grid's first full-width item, so every scroll target adds one to
 * the card index. moveSelectionBy applies arrow-key deltas to selectedIndex and scrolls the grid,
 * and a LaunchedEffect then focuses that card. PlatformSuggestionsDropdown is a separate chip row
 * whose highlighted index is controlled by the caller.
 */
package app.ui.compose3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jr.brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.setup.GameEntry
import model.RomViewMode
import app.feed.accentColor
import theme.gridBackgroundColor
import theme.panelBackgroundColor

/**
 * Platform chips appear only when there are at least two platforms. Below them is either a red
 * button with the selected platform and hidden count, or a dimmed message when hiddenCount is zero
 * or negative.
 */
@Composable
fun HiddenModeHeader(
    platforms: List<String>,
    selectedPlatform: String?,
    hiddenCount: Int,
    onPlatformSelected: (String?) -> Unit,
    onShowHidden: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        if (platforms.size > 1) {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                items(platforms) { platform ->
                    val selected = platform.equals(selectedPlatform, ignoreCase = true)
                    FilterChip(
                        selected = selected,
                        onClick = { onPlatformSelected(if (selected) null else platform) },
                        label = { Text(platform) },
                    )
                }
            }
        }
        if (hiddenCount > 0) {
            TextButton(
                onClick = onShowHidden,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color.Red.copy(alpha = 0.08f))
                    .padding(horizontal = 4.dp),
            ) {
                Text(
                    text = "${selectedPlatform.orEmpty()} ($hiddenCount)".trim(),
                    color = Color.Red,
                )
            }
        } else {
            // Sin resultados
            Text(
                stringResource(R.string.rom_search_hidden_no_results),
                Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * The caller holds the selection. selectedIndex comes in, and a tap reports out through
 * onSelectedIndexChange and then onSelected.
 */
@Composable
fun PlatformSuggestionsDropdown(
    suggestions: List<String>,
    onSelected: (String) -> Unit,
    modifier: Modifier,
    includeAndroid: Boolean,
    selectedIndex: Int,
    isControllerUiMode: Boolean,
    onHighlighted: (String) -> Unit,
    showSelectionHighlight: Boolean,
    onSelectedIndexChange: (Int) -> Unit,
) {
    // When includeAndroid is true, "android" is prepended, so selectedIndex 0 means "android" and
    // suggestions[0] moves to index 1. The list is rebuilt only when either key changes.
    val items = remember(includeAndroid, suggestions) {
        buildList {
            if (includeAndroid) add("android")
            addAll(suggestions)
        }
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Runs on each change of selectedIndex. Values outside items, such as -1, do nothing. In
    // controller UI mode, the highlight is reported on every index change, not only on a tap.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex in items.indices) {
            scope.launch { listState.animateScrollToItem(selectedIndex) }
            if (isControllerUiMode) onHighlighted(items[selectedIndex])
        }
    }

    // Measured chip-row height in pixels. It starts at 0, so the first frame has no vertical
    // padding. After onSizeChanged reports the real height, the box recomposes with half that
    // height above and below the row.
    val rowHeightPx = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Converts the pixel height to dp with the current density. A height of 96px at density 2
    // gives 48dp, which becomes 24dp of padding on each side.
    val rowHeight = remember(rowHeightPx.intValue) {
        derivedStateOf { with(density) { rowHeightPx.intValue.toDp() } }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(panelBackgroundColor().copy(alpha = 0.97f))
            .padding(horizontal = 8.dp)
            .padding(vertical = rowHeight.value / 2),
        contentAlignment = Alignment.Center,
    ) {
        // The offscreen compositing layer renders the row into its own buffer before drawing it.
        LazyRow(
            modifier = Modifier
                .onSizeChanged { size -> rowHeightPx.intValue = size.height }
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
            state = listState,
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The chip is drawn as selected only when showSelectionHighlight is true, so the
            // caller can track an index without showing it.
            itemsIndexed(items) { index, platform ->
                FilterChip(
                    selected = showSelectionHighlight && index == selectedIndex,
                    onClick = {
                        onSelectedIndexChange(index)
                        onSelected(platform)
                    },
                    label = { Text(platform) },
                )
            }
        }
    }
}

/**
 * Whenever selectedGame is set, the detail panel slides up, unless a rename or hide dialog is
 * open, in which case the dialog shows instead. Actions on cards and on the panel are forwarded to
 * the caller with the entry attached.
 */
@Composable
fun RomResultsGrid(
    results: List<GameEntry>,
    isLoading: Boolean,
    modifier: Modifier,
    showPlatformFilter: Boolean,
    transparentBackground: Boolean,
    viewMode: RomViewMode?,
    isHiddenMode: Boolean,
    hiddenCount: Int,
    onToggleFavorite: (GameEntry) -> Unit,
    onEditGame: (GameEntry) -> Unit,
    onLaunchGame: (GameEntry) -> Unit,
    onSetImage: (GameEntry, String) -> Unit,
    onGameSelected: (GameEntry) -> Unit,
    onRenameGame: (Context, GameEntry, String) -> Unit,
    onGameLongPress: (GameEntry) -> Unit,
    onOpenFolder: (GameEntry) -> Unit,
    onDeleteGame: (GameEntry) -> Unit,
    onShareGame: (GameEntry) -> Unit,
    onPlatformFilterChanged: (String?) -> Unit,
    onShowHidden: () -> Unit,
    onGameHighlighted: (GameEntry) -> Unit,
    onToggleHidden: (GameEntry) -> Unit,
    onShowInfo: (GameEntry) -> Unit,
    onHideGame: (GameEntry, Boolean, Boolean) -> Unit,
    onDetailClosed: (GameEntry) -> Unit,
    focusTrigger: Any?,
) {
    val context = LocalContext.current

    // Shared by the panel and both dialogs. Setting it to null closes all of them.
    val selectedGame = remember { mutableStateOf<GameEntry?>(null) }
    val showRenameDialog = remember { mutableStateOf(false) }
    val showHideDialog = remember { mutableStateOf(false) }
    // Kept only in this composable. Changes are reported through onPlatformFilterChanged, but no
    // parameter sets it back.
    val selectedPlatform = remember { mutableStateOf<String?>(null) }
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()

    // Sorted distinct platform names, so ["snes", "gba", "snes"] gives ["gba", "snes"]. distinct
    // compares case-sensitively, so "SNES" and "snes" would both get chips.
    val platforms = remember(showPlatformFilter, results) {
        if (showPlatformFilter) {
            results.map { it.platform }.distinct().sorted()
        } else {
            emptyList()
        }
    }
    // Keyed on selectedPlatform.value, so picking a chip refilters. When showPlatformFilter is
    // false, any leftover selected platform is ignored.
    val filteredResults = remember(results, showPlatformFilter, selectedPlatform.value) {
        if (showPlatformFilter && selectedPlatform.value != null) {
            results.filter { it.platform.equals(selectedPlatform.value, ignoreCase = true) }
        } else {
            results
        }
    }

    // Position in filteredResults, not the grid item index. The header offset is added only when
    // scrolling.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // Requesters are created lazily as each card composes and are kept by position. After a filter
    // change, index N belongs to whatever entry now sits at N.
    val focusRequesters = remember { LinkedHashMap<Int, FocusRequester>() }

    // Fires on every index change, whether it comes from arrow keys or from a card gaining focus.
    // A card that has not composed yet has no requester, so the request is skipped.
    LaunchedEffect(selectedIndex.intValue) {
        focusRequesters[selectedIndex.intValue]?.requestFocus()
    }

    // The caller changes focusTrigger to pull focus back into the grid. The saved index is clamped
    // to the current list, so index 10 with 6 results becomes 5.
    LaunchedEffect(focusTrigger) {
        if (filteredResults.isEmpty()) return@LaunchedEffect
        val index = selectedIndex.intValue.coerceIn(0, filteredResults.lastIndex)
        selectedIndex.intValue = index
        focusRequesters[index]?.requestFocus()
    }

    // Horizontal padding is removed while the detail panel is open.
    Box(
        modifier = modifier.then(
            if (selectedGame.value != null) Modifier else Modifier.padding(horizontal = 8.dp)
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = accentColor(),
            )
        } else {
            // Keyed on Unit, so it runs once each time this branch enters composition, for example
            // when loading ends. It scrolls back to the selected card.
            LaunchedEffect(Unit) {
                if (filteredResults.isNotEmpty()) {
                    val index = selectedIndex.intValue.coerceIn(0, filteredResults.lastIndex)
                    scope.launch {
                        // Adds 1 to skip the header item when the filter row is present.
                        gridState.scrollToItem(index + if (showPlatformFilter) 1 else 0)
                    }
                }
            }
            val backgroundColor = if (transparentBackground) Color.Transparent else gridBackgroundColor()
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .onKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                        // Up and Down move by 4 to match the four fixed columns. From index 5, Up
                        // goes to 1, and a second Up gives -3, which moveSelectionBy clamps to 0.
                        val delta = when (event.key) {
                            Key.DirectionLeft -> -1
                            Key.DirectionRight -> 1
                            Key.DirectionUp -> -4
                            Key.DirectionDown -> 4
                            else -> return@onKeyEvent false
                        }
                        moveSelectionBy(filteredResults, scope, selectedIndex, gridState, showPlatformFilter, delta)
                        // Arrow keys are consumed even when the selection is already at an edge
                        // and does not move.
                        true
                    },
                state = gridState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (showPlatformFilter) {
                    // The header spans all four columns, so the cards start on the next row.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        HiddenModeHeader(
                            platforms = platforms,
                            selectedPlatform = selectedPlatform.value,
                            hiddenCount = hiddenCount,
                            onPlatformSelected = { platform ->
                                selectedPlatform.value = platform
                                onPlatformFilterChanged(platform)
                            },
                            onShowHidden = onShowHidden,
                        )
                    }
                }
                // Each card reports focus by setting selectedIndex and calling onGameHighlighted.
                // Hide and rename first store the entry in selectedGame, so the dialog knows its
                // target.
                itemsIndexed(filteredResults) { index, entry ->
                    RomResultCard(
                        entry = entry,
                        viewMode = viewMode,
                        isHiddenMode = isHiddenMode,
                        isSelected = index == selectedIndex.intValue,
                        focusRequester = focusRequesters.getOrPut(index) { FocusRequester() },
                        onFocused = {
                            selectedIndex.intValue = index
                            onGameHighlighted(entry)
                        },
                        onClick = {
                            selectedGame.value = entry
                            onGameSelected(entry)
                        },
                        onLaunch = { onLaunchGame(entry) },
                        onLongPress = { onGameLongPress(entry) },
                        onToggleFavorite = { onToggleFavorite(entry) },
                        onToggleHidden = { onToggleHidden(entry) },
                        onShowInfo = { onShowInfo(entry) },
                        onOpenFolder = { onOpenFolder(entry) },
                        onHide = {
                            selectedGame.value = entry
                            showHideDialog.value = true
                        },
                        onRename = {
                            selectedGame.value = entry
                            showRenameDialog.value = true
                        },
                    )
                }
            }
        }

        // While a dialog is open the panel is hidden but selectedGame is kept. Cancelling rename
        // therefore brings the panel back for the same entry.
        val detailVisible = selectedGame.value != null && !showRenameDialog.value && !showHideDialog.value
        AnimatedVisibility(
            visible = detailVisible,
            enter = slideInVertically(animationSpec = tween(240), initialOffsetY = { it }) +
                fadeIn(animationSpec = tween(240)),
            exit = slideOutVertically(animationSpec = tween(200), targetOffsetY = { it }) +
                fadeOut(animationSpec = tween(200)),
        ) {
            // The panel content exists only while an entry is selected. Closing the panel clears
            // the selection and then notifies the caller with the entry it held.
            selectedGame.value?.let { entry ->
                RomDetailPanel(
                    entry = entry,
                    showPlatform = showPlatformFilter,
                    viewMode = viewMode,
                    isHiddenMode = isHiddenMode,
                    onLaunch = { onLaunchGame(entry) },
                    onSelected = { onGameSelected(entry) },
                    onDelete = { onDeleteGame(entry) },
                    onShare = { onShareGame(entry) },
                    onSetImage = { image -> onSetImage(entry, image) },
                    onToggleFavorite = { onToggleFavorite(entry) },
                    onEdit = { onEditGame(entry) },
                    onRename = { showRenameDialog.value = true },
                    onHide = { showHideDialog.value = true },
                    onClose = {
                        selectedGame.value = null
                        onDetailClosed(entry)
                    },
                )
            }
        }
    }

    // The dialogs are drawn after the Box and over it. If both flags are set, the hide dialog
    // wins.
    val entry = selectedGame.value
    if (entry != null) {
        if (showHideDialog.value) {
            // The first callback dismisses the dialog. The second passes the dialog's two booleans
            // straight to onHideGame. Both clear selectedGame, so the detail panel closes as well.
            HideGameDialog(
                {
                    showHideDialog.value = false
                    selectedGame.value = null
                },
                { first, second ->
                    onHideGame(entry, first, second)
                    showHideDialog.value = false
                    selectedGame.value = null
                },
            )
        } else if (showRenameDialog.value) {
            // Cancelling clears only the rename flag. Confirming renames through the caller,
            // ignores the second callback value and clears the selection.
            RenameGameDialog(
                entry,
                { showRenameDialog.value = false },
                { newName, _ ->
                    onRenameGame(context, entry, newName)
                    showRenameDialog.value = false
                    showHideDialog.value = false
                    selectedGame.value = null
                },
            )
        }
    }
}

/**
 * Moves by delta without wrapping, clamped to the list. With 6 items at index 4, Down gives 8,
 * which clamps to 5. The scroll target adds one when hasHeader is true.
 */
fun moveSelectionBy(
    items: List<GameEntry>,
    scope: CoroutineScope,
    selectedIndex: MutableIntState,
    gridState: LazyGridState,
    hasHeader: Boolean,
    delta: Int,
) {
    if (items.isEmpty()) return
    val target = (selectedIndex.intValue + delta).coerceIn(0, items.size - 1)
    // If clamping leaves the index unchanged, the method returns early, so no state write and no
    // scroll happen.
    if (target == selectedIndex.intValue) return
    selectedIndex.intValue = target
    // The state is updated before the scroll starts, so the selected card's focus effect runs
    // while the grid animates toward it.
    scope.launch {
        // El encabezado ocupa el primer elemento de la cuadrícula
        gridState.animateScrollToItem(target + if (hasHeader) 1 else 0)
    }
}
