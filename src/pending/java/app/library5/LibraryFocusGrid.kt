/*
 * Builds D-pad-driven library grids and moves focus to the right cell once that cell is laid out.
 * The internal overload adds key, pointer-scroll and system-jump handling to a LazyVerticalGrid
 * and draws the selected system's title over it. The public overload picks an initial focus id and
 * shifts every target index by the header offset. It passes its grid state, focus requester,
 * pending-focus key and header height to ItemGridContent. Both suspend helpers follow one order:
 * wait until the grid holds the index, scroll only if it is off screen, wait until it is visible,
 * wait one frame, then request focus. A non-scrollable skeleton grid draws placeholder cards.
 */
package app.library5

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.takeOrElse
import app.ixtelor.theme.JarnTheme
import app.launcher.FrontendUtils
import app.launcher.JarnHelpers
import app.refresh.indicator.GlideState
import app.refresh.indicator.InputModeState
import app.refresh.indicator.LocalInputModeState
import kotlinx.coroutines.flow.first

/**
 * Composes the grid from a prepared LibraryGridState; highlight is the LazyGridState that scrolls,
 * and a non-null itemTitle turns on system-jump keys and the selected-system title.
 */
@Composable
internal fun LibraryFocusGrid(
	modifier: Modifier,
	gridState: LibraryGridState,
	highlight: LazyGridState,
	pointer: PointerHandler?,
	keyHandler: KeyEventHandler,
	selection: GridFocusBinding<Any?>,
	itemTitle: ((Any?) -> Any?)?,
	items: List<Any?>,
	itemId: (Any?) -> String,
	titleText: (Any?) -> String,
	onItemFocus: (Int, Any?) -> Unit,
	initialFocusId: String,
	focusKey: String,
	dpadEnabled: Boolean,
	itemCard: @Composable (Any?) -> Unit,
	onItemClick: (Any?) -> Unit,
	jumpTarget: MutableState<Any?>,
	focusedIndex: MutableIntState,
	focusRequester: FocusRequester,
) {
	Box(modifier = modifier.fillMaxSize()) {
		// Fixed column count when set, otherwise adaptive by minimum cell size
		val cells =
			gridState.columns?.let { GridCells.Fixed(it) }
				?: GridCells.Adaptive(gridState.minCellPx)

		// The focus mask is drawn only when showFocusMask is set, and it receives highlight so it
		// can follow the grid's scroll state.
		var gridModifier = Modifier.fillMaxSize()
		if (gridState.showFocusMask) {
			gridModifier = gridModifier.drawWithContent { drawFocusMask(highlight) }
		}
		// Grab-scrolling is added only when a pointer handler exists; otherwise an empty Modifier
		// leaves the chain unchanged.
		val pointerModifier = pointer?.let { Modifier.scrollFromGrab(it) } ?: Modifier
		var fullModifier = gridModifier.then(pointerModifier).withKeyHandler(keyHandler)

		// Remembered on its inputs so the key handler keeps one callback instance until the items,
		// selection or mapping functions change; jumpTarget is a state object read at call time,
		// not a key.
		val onSystemJump =
			remember(itemTitle, selection, items, itemId, titleText) {
				{ target: Any? ->
					jumpToSystem(target, itemTitle, selection, items, jumpTarget, itemId, titleText)
				}
			}
		// System-jump key handling is attached only when items map to a system title.
		if (itemTitle != null) {
			fullModifier =
				fullModifier.onPreviewKeyEvent { event ->
					selection.handleSystemKey(event, onSystemJump)
				}
		}

		// Unspecified row spacing falls back to the theme spacing
		val rowSpacing = gridState.rowSpacing.takeOrElse { JarnTheme.space.medium }

		// highlight drives both scrolling and the focus mask, so both use the same scroll state.
		LazyVerticalGrid(
			columns = cells,
			modifier = fullModifier,
			state = highlight,
			contentPadding = libraryGridContentPadding(),
			verticalArrangement = Arrangement.spacedBy(rowSpacing),
			horizontalArrangement = Arrangement.spacedBy(gridState.columnSpacing),
		) {
			libraryGridItems(
				onItemFocus,
				items,
				focusedIndex,
				itemId,
				initialFocusId,
				focusRequester,
				selection,
				focusKey,
				dpadEnabled,
				jumpTarget,
				itemCard,
				gridState,
				onItemClick,
			)
		}

		// The title is found by matching each item's id against the selection's current id; if no
		// item matches, for example after the list changed, no title is shown.
		if (itemTitle != null) {
			val selected = items.firstOrNull { itemId(it) == selection.selectedIdValue.value }
			if (selected != null) {
				LibrarySelectedSystem(
					titleText(itemTitle(selected)),
					selection.selectedIndex.intValue,
					selection.titleVisible.value,
				)
			}
		}
	}
}

/** Keeps the optional header row in view when it appears after the grid was first shown. */
@Composable
fun GridHeaderArrives(
    gridState: LazyGridState,
    hasHeader: Boolean,
) {
    // Seeded with the first value, so a header present from the start never triggers a scroll.
    val headerShown = remember { mutableStateOf(hasHeader) }
    LaunchedEffect(hasHeader) {
        if (hasHeader && !headerShown.value) {
            // Scrolls to index 0 only on a change from no header to header.
            gridState.scrollToItem(0)
        }
        // Recording false as well lets a header that disappears and returns scroll again.
        headerShown.value = hasHeader
    }
}

/** Moves the grid to the item chosen by the letter jump, shifted past the header row. */
@Composable
fun GridLetterJumpLands(
    gridState: LazyGridState,
    letterJump: InputFieldState,
    targetIndex: Int,
    headerItemCount: Int,
) {
    // Wrapped in updated state so the effect, keyed only on jumpCount, scrolls to the latest
    // index; for example, target 5 with one header row lands on grid index 6.
    val landingIndex = rememberUpdatedState(targetIndex + headerItemCount)
    // Re-runs only when jumpCount changes, so jumping to the same target again still scrolls once
    // the count is bumped.
    LaunchedEffect(letterJump.jumpCount.intValue) {
        // A negative target, meaning no matching item, leaves the scroll position alone.
        if (targetIndex >= 0) {
            gridState.scrollToItem(landingIndex.value)
        }
    }
}

/**
 * The opt-in covers LocalBringIntoViewSpec, which is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryFocusGrid(
    items: List<Any>,
    itemId: (Any) -> String,
    systemId: String?,
    onItemFocus: (Any) -> Unit,
    geometry: LibraryGridGeometry,
    modifier: Modifier = Modifier,
    columns: Int = 0,
    rows: Int = 0,
    onSelect: (@Composable () -> Unit)? = null,
    jump: LibraryJump? = null,
    onItemClick: (Any) -> Unit = {},
    onLongPress: ((Any) -> Unit)? = null,
    enabled: Boolean = true,
    onDismiss: (Any) -> Unit = {},
    listState: GlideState? = null,
    showLabel: Boolean = false,
    itemContent: @Composable (Any) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // This single requester is used by both focus effects below and is also passed to
    // ItemGridContent.
    val focusRequester = remember { FocusRequester() }
    // Holds the id waiting for focus, with null meaning none; the jump runner clears it through
    // clearPendingFocus.
    val pendingFocusKey = remember { mutableStateOf<String?>(null) }
    // Rebuilt whenever the items list changes; duplicate ids collapse to one entry.
    val itemKeys = remember(items) { items.mapTo(HashSet()) { itemId(it) } }
    // True only when a pending key is set and no current item has that id; a null pending key
    // gives false.
    val pendingKeyMissing = pendingFocusKey.value?.let { it !in itemKeys } ?: false
    val focusCoordinator = LocalFocusCoordinator.current

    // The requested id wins when it is still present, otherwise the first item is focused.
    val initialFocusId = remember(items.isEmpty(), pendingKeyMissing, columns, rows) {
        // Recomputed only when emptiness, pending-key absence, columns or rows change, so a new
        // systemId or reordered items alone keep the previous id.
        val firstId = items.firstOrNull()?.let(itemId)
        // If systemId "a" is present the result is "a"; if it is absent or null, the result is the
        // first item's id; an empty list gives null.
        systemId?.takeIf { it in itemKeys } ?: firstId
    }

    // The header, when present, occupies grid index 0.
    val headerItemCount = if (onSelect != null) 1 else 0
    // Header height in pixels, starting at 0; it is passed to ItemGridContent and read lazily by
    // the spec below.
    val headerHeightPx = remember { mutableIntStateOf(0) }
    val spacingPx = with(LocalDensity.current) { JarnTheme.space.small.roundToPx() }
    val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
    // The offset lambda reads headerHeightPx on each call, so a new header height takes effect
    // without rebuilding the spec; for example, 8 px spacing plus a 120 px header gives 128 px.
    val headerAwareSpec = remember(gridState, defaultBringIntoViewSpec, spacingPx) {
        HeaderAwareBringIntoViewSpec(
            gridState,
            defaultBringIntoViewSpec,
            { spacingPx + headerHeightPx.intValue },
        )
    }

    val inputMode = LocalInputModeState.current
    // Restarts whenever the target id, column count or input-mode revision changes; an id not
    // found, including null, gives -1 and skips focusing, while item 3 with a header is focused at
    // grid index 4.
    LaunchedEffect(initialFocusId, columns, inputMode.revision.intValue) {
        val index = items.indexOfFirst { itemId(it) == initialFocusId }
        if (index >= 0) {
            awaitFocusReady(gridState, index + headerItemCount, focusRequester, inputMode, focusCoordinator)
        }
    }

    // Only a change of rows after the first composition asks for focus again.
    val initialRows = remember { mutableIntStateOf(rows) }
    LaunchedEffect(rows) {
        if (rows == initialRows.intValue) return@LaunchedEffect
        // Storing the new count means that returning to an earlier value still counts as a change.
        initialRows.intValue = rows
        val index = items.indexOfFirst { itemId(it) == initialFocusId }
        if (index >= 0) {
            // Unlike the effect above, this path skips the input-mode and coordinator check and
            // requests focus directly.
            requestGridFocus(gridState, index + headerItemCount, focusRequester)
        }
    }

    // This is -1 when jump is null or no item's id matches its key.
    val jumpIndex = items.indexOfFirst { itemId(it) == jump?.itemKey }
    val clearPendingFocus: () -> Unit = { pendingFocusKey.value = null }
    // The runner gets the header offset so jump indexes match grid indexes, and it can clear the
    // pending focus key.
    val focusScrollRunner = rememberLibraryGridJump(
        gridState,
        jump,
        jumpIndex,
        headerItemCount,
        clearPendingFocus,
        onItemClick,
    )

    // Created once for the grid's lifetime; GridLetterJumpLands keys on its jumpCount, which
    // starts at 0.
    val letterJump = remember {
        InputFieldState(
            classifier = KeyPressClassifier(),
            focusRequester = FocusRequester(),
            targetKey = mutableStateOf(null),
            jumpCount = mutableIntStateOf(0),
            active = mutableStateOf(false),
        )
    }
    // When the grid is disabled, the long-press handler is dropped entirely instead of being
    // passed on.
    val longPress = if (enabled) onLongPress else null
    // This is -1 while no letter target is set or the target matches no item, which
    // GridLetterJumpLands treats as no jump.
    val letterTargetIndex = items.indexOfFirst { itemId(it) == letterJump.targetKey.value }
    GridLetterJumpLands(gridState, letterJump, letterTargetIndex, headerItemCount)
    GridHeaderArrives(gridState, onSelect != null)

    // The header-aware spec applies only while a header is shown; otherwise the inherited spec is
    // used unchanged.
    CompositionLocalProvider(
        LocalBringIntoViewSpec provides if (onSelect != null) headerAwareSpec else defaultBringIntoViewSpec,
    ) {
        ItemGridContent(
            modifier,
            geometry,
            gridState,
            listState,
            focusScrollRunner,
            letterJump,
            longPress,
            items,
            itemId,
            onDismiss,
            onSelect,
            initialFocusId,
            systemId,
            showLabel,
            itemContent,
            onItemFocus,
            pendingFocusKey,
            headerHeightPx,
            focusRequester,
        )
    }
}

@Composable
fun LibrarySkeletonGrid(
    minSize: Dp,
    aspectRatio: Float,
    modifier: Modifier,
) {
    // Placeholders use the card shape and placeholder colour, with cells at least minSize wide;
    // user scrolling is disabled.
    val shape = JarnHelpers.shapes().card
    val color = JarnHelpers.colors().placeholder
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize),
        modifier = modifier.fillMaxSize(),
        contentPadding = libraryGridPadding(),
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.spacing().gridGap),
        verticalArrangement = Arrangement.spacedBy(JarnHelpers.spacing().gridGap),
        userScrollEnabled = false,
    ) {
        skeletonItems(aspectRatio, color, shape)
    }
}

/**
 * Large horizontal and extra-large vertical padding, used by the skeleton grid.
 */
@Composable
internal fun libraryGridPadding(): PaddingValues =
    PaddingValues(horizontal = JarnTheme.space.large, vertical = JarnTheme.space.extraLarge)

/**
 * Waits until [index] exists, scrolls it into view when it is not visible, waits one frame
 * and then hands the focus request to [coordinator], unless focus may not move right now.
 */
internal suspend fun awaitFocusReady(
    gridState: LazyGridState,
    index: Int,
    focusRequester: FocusRequester,
    inputMode: InputModeState,
    coordinator: FocusCoordinator,
) {
    // Suspends until the grid holds more than index items; for example, index 4 needs a count of
    // at least 5.
    snapshotFlow { gridState.layoutInfo.totalItemsCount }.first { it > index }
    // shouldMoveFocus decides from whether the coordinator is deferred and unsettled, the input
    // source and the current focus context; a false result returns before any scroll.
    if (!FrontendUtils.shouldMoveFocus(
            coordinator.deferred && !coordinator.isSettled(),
            inputMode.inputSource(),
            currentFocusContext(),
        )
    ) {
        return
    }
    // Scrolls only when the cell is off screen, so an already visible cell keeps its position.
    if (gridState.layoutInfo.visibleItemsInfo.none { it.index == index }) {
        gridState.scrollToItem(index)
    }
    // Waits for a layout pass that lists the cell as visible, whether or not a scroll was needed.
    snapshotFlow { gridState.layoutInfo.visibleItemsInfo.any { it.index == index } }.first { it }
    // One more frame passes so the request runs after that layout is applied.
    withFrameNanos { }
    // The request is posted through the coordinator instead of being made here.
    coordinator.post { focusRequester.requestFocus() }
}

/** Scrolls [index] into view and requests focus on it once it has been laid out. */
internal suspend fun requestGridFocus(
    gridState: LazyGridState,
    index: Int,
    focusRequester: FocusRequester,
) {
    snapshotFlow { gridState.layoutInfo.totalItemsCount }.first { it > index }
    if (gridState.layoutInfo.visibleItemsInfo.none { it.index == index }) {
        gridState.scrollToItem(index)
    }
    snapshotFlow { gridState.layoutInfo.visibleItemsInfo.any { it.index == index } }.first { it }
    withFrameNanos { }
    // Any exception from requestFocus, such as for a requester not attached to a node, is
    // discarded.
    runCatching { focusRequester.requestFocus() }
}
