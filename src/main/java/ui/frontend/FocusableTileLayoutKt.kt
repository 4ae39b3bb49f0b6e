/*
 * Lays out a list of items either as a fixed-column lazy grid or as a horizontally repeating lazy
 * row, and keeps one selected index whose tile holds input focus. FocusableTileLayout picks
 * GridLayout or RowLayout from the ChooserViewModel value. Each layout stores the selection in an
 * int state and registers one FocusRequester per item index through FocusableTileItem. Each
 * selection change scrolls the tile into place and then requests its focus, and a change of key
 * resets the selection to the initial index. TouchScrollFocusSync moves the selection to a visible
 * tile once a drag-started scroll stops, and scrollToIndex centers a row item in the viewport.
 */
@file:JvmName("FocusableTileLayoutKt")

package ui.frontend

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import kotlin.math.abs
import app.theme5.Alignment2
import model.ChooserViewModel
import settings.BarPosition
import theme.LocalBarPosition
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec

/**
 * Scrollable tile layout (grid or endless row) with programmatic focus that follows the selected index.
 * Item rendering is delegated to an `itemContent` lambda.
 */

val defaultTileSize = 250.dp

/**
 * Renders one tile through itemContent and passes it this tile's requester, whether i equals
 * selIdx, and a click callback. The first click on a tile goes to onPrimaryAction with its index,
 * which the layouts use to select it. A click on the tile that is already selected goes to
 * onSecondaryAction with the item.
 */
@Composable
fun <T> FocusableTileItem(i: Int, item: T, focusComponents: MutableMap<Int, FocusRequester>, selIdx: Int,
    onPrimaryAction: (Int) -> Unit, onSecondaryAction: (T) -> Unit,
    itemContent: @Composable (Int, T, FocusRequester, Boolean, () -> Unit) -> Unit) {
    // create requester for this item
    val requester = remember { FocusRequester() }

    // keep a small registry in the caller (passed as focusComponents) so the layout can request focus for an index
    DisposableEffect(i) {
        // The layouts look up the selected index in this shared map to move focus. When i changes,
        // onDispose removes the old key before the new effect stores the requester, so each index
        // maps only to a composed tile.
        focusComponents[i] = requester
        onDispose { focusComponents.remove(i) }
    }

    val focused = (selIdx == i)
    // Keyed on focused, so the effect reruns each time this tile gains or loses the selection, but
    // focus is requested only on gaining it.
    LaunchedEffect(i, focused) {
        if (focused) requester.requestFocus()
    }

    // FocusableTileItem delegates rendering with focus state & requester
    itemContent(i, item, requester, focused) {
        if (selIdx == i) onSecondaryAction(item) else onPrimaryAction(i)
    }
}

/**
 * Clamps initialIndex into 0..size-1 before delegating. The upper bound is floored at 0 because
 * coerceIn throws when min exceeds max. For example, size 5 with initialIndex 9 gives 4, and an
 * empty list gives 0.
 */
@Composable
fun <T> FocusableTileLayout(data: List<T>, layout: ChooserViewModel, numTileColumns: Int, modifier: Modifier = Modifier,
    gridStateExternal: PaddingValues, focusInitialPosition: Dp = defaultTileSpacing,
                        cancelViewWhenUserScrolls: Dp, contentPadding: Alignment2?,
                        initialIndex: Int, key: Any?,
                        scrollToIndex: Dp = 0.dp, focusActionListener: (T) -> Unit,
                        externalEventListener: ((Int, T) -> Unit)? = null,
    verticalAlignment: (Int, T) -> Unit,
    itemContent: @Composable (Int, T, FocusRequester, Boolean, () -> Unit) -> Unit) {

        // Delegate to GridLayout or RowLayout based on layout type
        when (layout) {
            // The grid path ignores cancelViewWhenUserScrolls and contentPadding. It hands
            // verticalAlignment on as the handler for a click on the selected tile.
            ChooserViewModel.GRID -> GridLayout(
                data, numTileColumns, modifier, gridStateExternal, focusInitialPosition,
                scrollToIndex, initialIndex.coerceIn(0, (data.size - 1).coerceAtLeast(0)), key,
                    focusActionListener, externalEventListener, verticalAlignment, itemContent)
            // The row tile width comes from cancelViewWhenUserScrolls, limited to 250dp..325dp, so
            // 200dp becomes 250dp and 400dp becomes 325dp. contentPadding must be non-null on this
            // path, because the !! throws otherwise.
            ChooserViewModel.ROW    -> {
                // row tiles stay between the default size and 1.3 times of it
                val tileSize = cancelViewWhenUserScrolls.coerceIn(defaultTileSize * 1.0f, defaultTileSize * 1.3f)
                RowLayout(data, modifier, gridStateExternal, focusInitialPosition,
                    tileSize, contentPadding!!, initialIndex.coerceIn(0, (data.size - 1).coerceAtLeast(0)), key,
                        focusActionListener, externalEventListener, itemContent)
            }
        }
}

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun <T> GridLayout(data: List<T>, numColumns: Int, modifier: Modifier,
    gridStateExternal: PaddingValues, focusInitialPosition: Dp,
               scrollToIndex: Dp, initialIndex: Int,
               key: Any?, focusActionListener: (T) -> Unit,
               externalEventListener: ((Int, T) -> Unit)?, verticalAlignment: (Int, T) -> Unit,
               itemContent: @Composable (Int, T, FocusRequester, Boolean, () -> Unit) -> Unit) {
    // Keyed on initialIndex, so a new initial index recreates the selection state with that value.
    val selIndex = remember(initialIndex) { mutableIntStateOf(initialIndex) }
    val itemFocusRequesters = remember { mutableMapOf<Int, FocusRequester>() }
    // define a local focus requester so we can request focus programmatically
    val requester = remember { FocusRequester() }
    val state = rememberLazyGridState()
    // A non-null externalEventListener enables user scrolling and the touch selection sync. In the
    // grid it is otherwise never invoked.
    val touchEnabled = externalEventListener != null
    val sjobTag = remember { mutableLongStateOf(0L) }
    // The selection effect returns early while this flag is false. The key effect clears it before
    // resetting the selection and sets it again afterwards.
    val inWindowTag = remember { mutableStateOf(false) }

    val cs = LocalDensity.current
    // These are pixel versions of the tile spacing and the scrollToIndex offset, used for the
    // scroll offset below and for the bring-into-view spec.
    val cxPx = with(cs) { focusInitialPosition.roundToPx() }
    val ccxPx = with(cs) { scrollToIndex.roundToPx() }

    // bring the selected row into place and move focus to it
    LaunchedEffect(selIndex.intValue) {
        val index = selIndex.intValue
        if (!inWindowTag.value) return@LaunchedEffect
        if (!(touchEnabled && state.isScrollInProgress) && numColumns > 0) {
            // Scrolls to the first item of the selected row. With 4 columns and index 10, the
            // target is 8. The negative offset places that row lower by spacing plus
            // scrollToIndex, for example 16px plus 0. The scroll is skipped while a touch scroll
            // is running so it does not fight the finger, and the numColumns check avoids a modulo
            // by zero.
            state.animateScrollToItem(index - index % numColumns, -(ccxPx + cxPx))
        }
        sjobTag.longValue = System.currentTimeMillis()
        // Runs after the scroll animation finishes. If the tile is not composed, it has no
        // requester and focus stays where it is.
        itemFocusRequesters[index]?.requestFocus()
    }

    // reset the selection whenever the key changes
    LaunchedEffect(key) {
        inWindowTag.value = false
        selIndex.intValue = initialIndex
        sjobTag.longValue = System.currentTimeMillis()
        // With empty data, no focus is requested. If the initial tile is not composed yet, focus
        // goes to the grid itself through its own requester.
        if (data.isNotEmpty()) {
            (itemFocusRequesters[initialIndex] ?: requester).requestFocus()
        }
        inWindowTag.value = true
    }

    // after a touch scroll ends, select the first visible tile
    TouchScrollFocusSync(state.interactionSource, { state.isScrollInProgress }) {
        // Selects the first visible tile. The data.indices check drops an index that no longer
        // exists after the list shrank.
        if (touchEnabled) {
            val first = state.layoutInfo.visibleItemsInfo.firstOrNull()?.index
            if (first != null && first in data.indices) {
                selIndex.intValue = first
                focusActionListener(data[first])
            }
        }
    }

    // The spec is rebuilt only when the pixel offset changes. Provided as LocalBringIntoViewSpec,
    // it shapes how focus-driven bring-into-view scrolls the grid.
    val messageCache =
            remember(ccxPx) { TileScrollSpec(ccxPx.toFloat()) }
    CompositionLocalProvider(LocalBringIntoViewSpec provides messageCache) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(numColumns),
            modifier = modifier.focusRequester(requester),
            state = state,
            contentPadding = gridStateExternal,
            verticalArrangement = Arrangement.spacedBy(focusInitialPosition),
            horizontalArrangement = Arrangement.spacedBy(focusInitialPosition),
            userScrollEnabled = externalEventListener != null,
        ) {
            // The primary click selects the tile and reports the item. The secondary click passes
            // the grid index and the item to verticalAlignment.
            itemsIndexed(data) { index, item ->
                FocusableTileItem(index, item, itemFocusRequesters, selIndex.intValue,
                    onPrimaryAction = { idx ->
                        selIndex.intValue = idx
                        focusActionListener(item)
                    },
                    onSecondaryAction = { clicked -> verticalAlignment(index, clicked) },
                    itemContent = itemContent)
            }
        }
    }

}
/**
 * Shows data as a row of primerMaxValue virtual slots, where slot v shows data[v % itemCount], so
 * the user can scroll far in either direction. The selection, the focus registry and the scrolling
 * all use virtual indices.
 */
@Composable
fun <T> RowLayout(data: List<T>, modifier: Modifier,
    gridStateExternal: PaddingValues, focusInitialPosition: Dp,
              cancelViewWhenUserScrolls: Dp, contentPadding: Alignment2,
              initialIndex: Int, key: Any?,
              focusActionListener: (T) -> Unit,
              externalEventListener: ((Int, T) -> Unit)?,
              itemContent: @Composable (Int, T, FocusRequester, Boolean, () -> Unit) -> Unit) {
    val itemCount = data.size
    // the row repeats the data over a large virtual range so it can scroll in both directions
    val primerMaxValue = if (itemCount == 0) 0 else 10_000
    val middleIndex = remember(itemCount) {
        if (itemCount == 0) {
            0
        } else {
            val half = primerMaxValue / 2
            // Rounds down to a multiple of itemCount so the middle slot maps to data[0]. With
            // itemCount 3, half is 5000 and 5000 % 3 is 2, which gives 4998.
            half - half % itemCount
        }
    }
    // The start slot shows data[initialIndex]. With 3 items and initialIndex 2, it is 5000, and
    // 5000 % 3 is 2.
    val startIndex = remember(middleIndex, initialIndex) { middleIndex + initialIndex }
    val selIndex = remember(startIndex) { mutableIntStateOf(startIndex) }

    // focus integration: map of index -> focusRequester
    val itemFocusRequesters = remember { mutableMapOf<Int, FocusRequester>() }
    val requester = remember { FocusRequester() }
    // Starting the list at startIndex keeps the first frame near the middle. The key effect then
    // centers that slot.
    val repo = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    val touchEnabled = externalEventListener != null

    // row-specific focus tracking
    val lastScrollTime = remember { mutableLongStateOf(0L) }
    val isReady = remember { mutableStateOf(false) }

    // Tiles align to the top of the row when the bar sits at the top, and to the bottom otherwise.
    val isFirstDirection = LocalBarPosition.current == BarPosition.TOP

    LaunchedEffect(selIndex.intValue) {
        if (!isReady.value) return@LaunchedEffect
        val index = selIndex.intValue
        // Animates the selected slot to the viewport center, unless a touch scroll is in progress.
        if (!(touchEnabled && repo.isScrollInProgress)) {
            scrollToIndex(repo, index, false)
        }
        lastScrollTime.longValue = System.currentTimeMillis()
        itemFocusRequesters[index]?.requestFocus()
    }

    // reset to the start position whenever the key changes
    LaunchedEffect(key) {
        // Holds the row hidden and the selection effect idle while the start slot is snapped into
        // the center without animation. Empty data skips the reset and only marks the row ready.
        isReady.value = false
        if (itemCount > 0) {
            selIndex.intValue = startIndex
            scrollToIndex(repo, startIndex, true)
            lastScrollTime.longValue = System.currentTimeMillis()
            (itemFocusRequesters[startIndex] ?: requester).requestFocus()
        }
        isReady.value = true
    }

    // after a touch scroll ends, select the tile closest to the viewport center
    TouchScrollFocusSync(repo.interactionSource, { repo.isScrollInProgress }) {
        if (touchEnabled && itemCount > 0) {
            val info = repo.layoutInfo
            // Picks the visible item whose center is nearest the viewport center. With a viewport
            // of 0..1000, the center is 500, and an item at offset 380 with size 250 has its
            // center at 505, a distance of 5.
            val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
            val centered = info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - center) }
            // The virtual index selects the slot, and the modulo turns it into the data item to
            // report.
            if (centered != null && centered.index < primerMaxValue) {
                selIndex.intValue = centered.index
                focusActionListener(data[centered.index % itemCount])
            }
        }
    }

    // alpha 0 until ready hides the uncentered first frame while still laying the row out.
    BoxWithConstraints(modifier = modifier.fillMaxSize(1.0f)) {
        LazyRow(
            modifier = Modifier.focusRequester(requester).alpha(if (isReady.value) 1f else 0f),
            state = repo,
            contentPadding = gridStateExternal,
            horizontalArrangement = Arrangement.spacedBy(focusInitialPosition),
            verticalAlignment = if (isFirstDirection) Alignment.Top else Alignment.Bottom,
            userScrollEnabled = touchEnabled,
        ) {
            // With no data, primerMaxValue is 0, so no slot is composed and the modulo by zero
            // below never runs.
            items(primerMaxValue) { virtualIndex ->
                val realIndex = virtualIndex % itemCount
                val item = data[realIndex]
                Box(Modifier.width(cancelViewWhenUserScrolls)) {
                    // Keyed by virtual index, so each repeated copy of an item has its own
                    // requester. A click on the selected slot reports the real index to
                    // externalEventListener, and nothing happens if it is null.
                    FocusableTileItem(virtualIndex, item, itemFocusRequesters, selIndex.intValue,
                        onPrimaryAction = { idx ->
                            selIndex.intValue = idx
                            focusActionListener(item)
                        },
                        onSecondaryAction = { clicked -> externalEventListener?.invoke(realIndex, clicked) },
                        itemContent = itemContent)
                }
            }
        }
    }
}

/**
 * Calls [isScrolling] once a scroll that was started by a drag on [state] has come to rest.
 *
 * @param state The interaction source of the scrolled list or grid.
 * @param isTouchMode Reports whether a scroll is in progress.
 * @param isScrolling Called when the touch scroll has stopped.
 */
@Composable
fun TouchScrollFocusSync(state: InteractionSource, isTouchMode: () -> Boolean, isScrolling: () -> Unit) {
    val dragged = remember { mutableStateOf(false) }

    // Keyed on the source, so a new interaction source restarts both collectors. Only a drag start
    // marks the scroll as user-driven, so programmatic scrolls never trigger the callback.
    LaunchedEffect(state) {
        state.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) dragged.value = true
        }
    }

    LaunchedEffect(state) {
        // snapshotFlow emits each time the in-progress value changes. When it turns false after a
        // drag, including any fling that follows, the flag is cleared before the single callback.
        snapshotFlow { isTouchMode() }.collect { scrolling ->
            if (!scrolling && dragged.value) {
                dragged.value = false
                isScrolling()
            }
        }
    }
}

// Centers the item at index in the viewport, jumping when it is not laid out yet
suspend fun scrollToIndex(
        state: LazyListState,
        index: Int,
        instantSnap: Boolean
    ) {
        // The viewport center comes from the start and end offsets. The target is searched only
        // among laid-out items.
        val layoutInfo = state.layoutInfo
        val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
        val targetItem = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }

        // An item that is not laid out is jumped to with scrollToItem, which puts it at the start
        // of the viewport rather than the center.
        if (targetItem == null) {
            // Not visible in the virtual window -> instant snap
            state.scrollToItem(index)
        } else {
            // item's start + size/2, compared to the viewport center
            val bottomDistance = (targetItem.size / 2 + targetItem.offset - viewportCenter).toFloat()

            // Skips sub-pixel corrections. For example, with a viewport of 0..1080 the center is
            // 540, and an item at offset 700 with size 300 has its center at 850, so the distance
            // is 310px forward.
            if (abs(bottomDistance) < 1f) return

            // instantSnap scrolls by the distance in one step. Otherwise the same distance is
            // animated over 180ms with tileScrollEasing.
            if (instantSnap) {
                // Instant alignment without animation
                state.scrollBy(bottomDistance)
            } else {
                // Smooth alignment: animate by delta
                state.animateScrollBy(bottomDistance, tween(
                    durationMillis = 180,
                    easing = tileScrollEasing
                ))
            }
        }
    }
