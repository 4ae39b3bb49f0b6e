/*
 * Renders the game library as a vertical stack of lanes in which only the selected lane is
 * expanded. LibraryLanes builds the lanes from the controller snapshot and works out the selected
 * lane and each lane's game index. It passes them to LaneList, which lays out expanded and closed
 * items and scrolls through scrollLaneTo. Two stores hold the selection: the selected lane key
 * lives in LanesMemory, and per-lane game picks live in a composition-local map that takes
 * precedence over the snapshot's selections. Key events, letter input and pending jumps all end in
 * selectLane or jumpToNextLetter, which write those stores; a jump also raises the jumping flag,
 * which a trailing effect clears 600 ms after the last jump.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmName("LibraryLanes")
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.input.LetterInput
import app.lanes.buildLanes
import app.lanes.gameIndexOf
import app.lanes.laneIndexOf
import app.settings.rememberShowLaneDetails
import app.slots.LaneItemHost
import app.slots.LaneSlots
import app.state.StateHelpers
import app.style.LaneStyle
import app.text.displayTitle
import app.ixtelor.theme.JarnTheme
import app.theme.isLoaded
import app.theme.nextLetterIndex
import app.ui.ThemedText
import brian.home.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Gap between lanes in the LazyColumn.
 */
val laneSpacing = 8.dp
/**
 * Distance a lane starts below its resting place when laneReveal plays.
 */
val revealOffset = 12.dp
/**
 * Height of a closed lane and of the readout row; the expanded lane gets the list height minus
 * this value.
 */
val laneHeight = 56.dp
/**
 * Width of the position rail drawn along the right edge of the list.
 */
val railWidth = 3.dp

/**
 * Used by LibraryLanes when the caller passes no slots.
 */
val DefaultLaneSlots = LaneSlots(LaneSlotContent.header, LaneSlotContent.footer)

// Letter shown for a game title in the letter overlay and used for letter jumps.
private val laneLetter: (String) -> String = { title -> title.firstOrNull()?.uppercase().orEmpty() }

// Invisible focus target that takes focus back when the letter input closes.
@Composable
private fun LaneFocusHolder(focus: LaneFocus) {
    // Kept focusable at 1 dp so its requester has a node to attach to; the column's
    // focusProperties enter points at this requester, so focus entering the lane group lands here.
    Box(
        modifier = Modifier
            .size(1.dp)
            .focusRequester(focus.requester)
            .focusable(),
    )
}

/**
 * Lanes are keyed by lane.key, so items keep their state when lanes move, and gameIndices must
 * hold one entry per lane in the same order. The selected lane takes the box height minus one
 * closed lane: with a 400 dp box it is 344 dp tall.
 */
@Composable
private fun LaneList(
    lanes: List<LibraryLane>,
    selectedLane: Int,
    gameIndices: List<Int>,
    style: LaneStyle,
    showDetails: Boolean,
    columns: Int,
    host: LaneItemHost,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(end = JarnTheme.space.md),
    ) {
        val listState = rememberLazyListState()
        // Restarts on every lane change; a new selection cancels the scroll still running for the
        // previous one.
        LaunchedEffect(selectedLane) {
            scrollLaneTo(listState, selectedLane, instant = false)
        }
        val expandedHeight = maxHeight - laneHeight
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(laneSpacing),
        ) {
            itemsIndexed(lanes, key = { _, lane -> lane.key }) { index, lane ->
                LaneListItem(
                    lane = lane,
                    laneIndex = index,
                    expanded = index == selectedLane,
                    gameIndex = gameIndices[index],
                    style = style,
                    showDetails = showDetails,
                    columns = columns,
                    host = host,
                    expandedHeight = expandedHeight,
                    closedHeight = laneHeight,
                )
            }
        }
    }
}

/**
 * Chooses between the expanded and closed layouts for one lane, giving each a fixed height so the
 * list measures predictably.
 */
@Composable
private fun LaneListItem(
    lane: LibraryLane,
    laneIndex: Int,
    expanded: Boolean,
    gameIndex: Int,
    style: LaneStyle,
    showDetails: Boolean,
    columns: Int,
    host: LaneItemHost,
    expandedHeight: Dp,
    closedHeight: Dp,
) {
    // Called before the branch so its animation state sits at the same composition position for
    // both layouts; the expanded flag passed as key, not the branch, decides when the reveal
    // restarts.
    val reveal = Modifier.laneReveal(expanded)
    if (expanded) {
        LaneExpanded(
            lane = lane,
            gameIndex = gameIndex,
            coverScale = style.coverScale,
            columns = columns,
            host = host,
            modifier = Modifier.height(expandedHeight).then(reveal),
        )
    } else {
        LaneClosed(
            lane = lane,
            laneIndex = laneIndex,
            gameIndex = gameIndex,
            showBadges = style.showBadges,
            showCounts = style.showCounts,
            showDetails = showDetails,
            host = host,
            modifier = Modifier
                .height(closedHeight)
                .testTag("lanes.closed." + lane.key)
                .then(reveal),
        )
    }
}

// Fades and slides a lane in again each time the key changes.
@Composable
private fun Modifier.laneReveal(key: Boolean): Modifier {
    // A new Animatable at 0 is created whenever the key flips, and the effect keyed on that
    // instance animates it to 1. At progress 0.5 the lane is half transparent and shifted down by
    // half of revealOffset in pixels.
    val progress = remember(key) { Animatable(0f) }
    val spec = JarnTheme.motion.reveal
    LaunchedEffect(progress) {
        progress.animateTo(1f, spec)
    }
    // graphicsLayer works in pixels, so the dp offset is converted with the current density.
    val offsetPx = with(LocalDensity.current) { revealOffset.toPx() }
    return graphicsLayer {
        alpha = progress.value
        translationY = (1f - progress.value) * offsetPx
    }
}

/**
 * The thumb is the track height divided by the lane count and is offset by one thumb per lane
 * index: a 300 dp track with 5 lanes gives a 60 dp thumb, placed at 120 dp for lane 2.
 * LibraryLanes returns early on an empty lane list, so the count is at least 1 here.
 */
@Composable
private fun BoxScope.LaneRail(laneIndex: Int, laneCount: Int) {
    BoxWithConstraints(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = JarnTheme.space.xs)
            .width(railWidth)
            .fillMaxHeight()
            .background(JarnTheme.colors.surfaceVariant, JarnTheme.shapes.pill),
    ) {
        val thumbHeight = maxHeight / laneCount
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(thumbHeight)
                .offset(y = thumbHeight * laneIndex)
                .background(JarnTheme.colors.onSurface, JarnTheme.shapes.pill),
        )
    }
}

/**
 * gameIndex must be a valid index into lane.games. The detail line joins the platform name, found
 * by id, and the last-played label with ". ", and drops whichever is null. With both missing the
 * string is empty and the second line is not shown.
 */
@Composable
private fun LaneReadout(snapshot: LibrarySnapshot, lane: LibraryLane, gameIndex: Int) {
    val games = lane.games
    val game = games[gameIndex]
    val platform = snapshot.platforms.items.firstOrNull { it.id == game.platformId }
    val details = listOfNotNull(platform?.name, lastPlayedLabel(game.lastPlayed)).joinToString(". ")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(laneHeight)
            .padding(horizontal = JarnTheme.space.xxl),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            ThemedText(
                text = displayTitle(game.title),
                style = JarnTheme.typography.titleMedium,
                color = JarnTheme.colors.onSurface,
                maxLines = 1,
            )
            if (details.isNotEmpty()) {
                ThemedText(
                    text = details,
                    style = JarnTheme.typography.bodySmall,
                    color = JarnTheme.colors.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
        // Position is shown 1-based: index 0 in a lane of 12 games passes 1 and 12.
        ThemedText(
            text = stringResource(R.string.calvivio_library_game_position, gameIndex + 1, games.size),
            style = JarnTheme.typography.labelSmall,
            color = JarnTheme.colors.onSurfaceVariant,
            maxLines = 1,
        )
    }
}

/**
 * Drops letter steps while disabled. The wrapper is remembered on enabled and onStep, so
 * LetterInput receives a new lambda only when one of them changes.
 */
@Composable
private fun LanesLetterInput(visible: Boolean, enabled: Boolean, onStep: (Boolean) -> Unit) {
    val onInput = remember(enabled, onStep) {
        { backward: Boolean -> if (enabled) onStep(backward) }
    }
    LetterInput(visible = visible, onInput = onInput)
}

/**
 * Reports nothing while unfocused. The effect restarts only when the game id, the recent flag or
 * focus changes, and rememberUpdatedState hands the controller the latest game object even when
 * only its fields changed.
 */
@Composable
private fun LanesReportFocus(
    game: JarnLibraryGame,
    isRecent: Boolean,
    focused: Boolean,
    controller: LibraryController,
) {
    val latestGame = rememberUpdatedState(game)
    LaunchedEffect(game.id, isRecent, focused) {
        if (focused) controller.onGameFocused(latestGame.value, isRecent)
    }
}

/**
 * Applies a pending jump from LanesMemory to the current lane, then raises jumping and bumps
 * jumpTick so the overlay's hide timer restarts. Because the effect is also keyed on lane.key, a
 * jump that stays pending is applied again to each newly selected lane.
 */
@Composable
private fun LanesTakeJump(
    lane: LibraryLane,
    ui: LanesUiState,
    onJump: (LibraryLane, LaneJump) -> Unit,
) {
    val jump = LanesMemory.pendingJump.value
    LaunchedEffect(jump, lane.key) {
        if (jump == null) return@LaunchedEffect
        onJump(lane, jump)
        ui.jumping.value = true
        StateHelpers.increment(ui.jumpTick, 1)
    }
}

@Composable
fun LibraryLanes(
    controller: LibraryController,
    style: LaneStyle,
    slots: LaneSlots = DefaultLaneSlots,
) {
    val showDetails = rememberShowLaneDetails()
    // Refreshes once per controller instance.
    LaunchedEffect(controller) {
        controller.refresh()
    }
    // Clears the focused game when this leaves composition or the controller changes.
    DisposableEffect(controller) {
        onDispose { controller.clearFocusedGame() }
    }
    val snapshot = controller.currentState()
    val recentLabel = stringResource(R.string.calvivio_now_group_recent)
    val platforms = snapshot.platforms
    val selectedByGroup = snapshot.selectedByGroup
    val recentSelectedId = snapshot.recentSelectedId
    val recentGames = snapshot.recentGames
    val games = snapshot.games
    // Lanes are rebuilt only when an item list or the localized recent label changes.
    val lanes = remember(platforms.items, games.items, recentGames.items, recentLabel) {
        buildLanes(snapshot.platforms.items, games.items, recentGames.items, recentLabel)
    }
    // Nothing is drawn without lanes; the indexing and the rail below rely on at least one lane.
    if (lanes.isEmpty()) return

    // Lane key to game id picked in this composition; these entries override the snapshot's
    // selections.
    val selections = remember { mutableStateMapOf<String, String>() }
    // Resolved by laneIndexOf from the key held in LanesMemory and the snapshot's lastLaneKey.
    val laneIndex = laneIndexOf(LanesMemory.selectedLaneKey.value, snapshot.lastLaneKey, lanes)
    val lane = lanes[laneIndex]
    // Precedence: a local pick, then recentSelectedId for the recent lane, otherwise the group's
    // selection from the snapshot; gameIndexOf turns the id, possibly null, into an index.
    val selectedId = selections[lane.key]
        ?: if (lane.isRecent) recentSelectedId else selectedByGroup[lane.groupKey]
    val laneGames = lane.games
    val gameIndex = gameIndexOf(lane, selectedId)

    val ui = remember { LanesUiState() }
    val focus = remember { LaneFocus() }
    val callbacks = remember { LaneCallbacks() }
    val canJump = games.isLoaded()

    // The callback holder is remembered once and its lambdas are reassigned here, so items read
    // handlers that capture the current lane and lane list.
    callbacks.onGameSelected = remember(lane) {
        { index: Int -> rememberGameSelection(selections, lane, index) }
    }
    callbacks.onLaneSelected = remember(ui, focus, lanes) {
        { index: Int -> selectLane(ui, focus, lanes, index) }
    }
    callbacks.onPlay = remember(controller) { controller::play }

    // Uses the same precedence as the selected lane, so closed lanes show their own remembered
    // game.
    val gameIndices = lanes.map { item ->
        val id = selections[item.key]
            ?: if (item.isRecent) recentSelectedId else selectedByGroup[item.groupKey]
        gameIndexOf(item, id)
    }

    // Needs no keys: it captures only the remembered selections map.
    val onJump = remember {
        { target: LibraryLane, jump: LaneJump -> selections[target.key] = jump.gameId }
    }
    LanesTakeJump(lane, ui, onJump)
    LanesBackHandler()
    LanesReportFocus(laneGames[gameIndex], lane.isRecent, ui.focused.value, controller)
    // The letter step is rebuilt when the lane or position changes, so a jump starts from the
    // current game.
    val onLetterStep = remember(canJump, lane, gameIndex, laneLetter, ui) {
        { backward: Boolean -> jumpToNextLetter(canJump, lane, gameIndex, ui, selections, backward) }
    }
    // Letter input is disabled on the recent lane, matching jumpToNextLetter, which finds no
    // target there.
    LanesLetterInput(ui.letterInputOpen.value, canJump && !lane.isRecent, onLetterStep)

    // Only key-down events are handled. Returning false at the first or last lane, or when no
    // letter jump happens, lets the event pass on to other handlers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .onFocusChanged { ui.focused.value = it.hasFocus }
            .onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (event.key) {
                    Key.DirectionUp -> if (laneIndex > 0) {
                        selectLane(ui, focus, lanes, laneIndex - 1)
                        true
                    } else {
                        false
                    }
                    Key.DirectionDown -> if (laneIndex < lanes.lastIndex) {
                        selectLane(ui, focus, lanes, laneIndex + 1)
                        true
                    } else {
                        false
                    }
                    // PageUp jumps backward to the previous letter and PageDown forward.
                    Key.PageUp -> jumpToNextLetter(canJump, lane, gameIndex, ui, selections, true)
                    Key.PageDown -> jumpToNextLetter(canJump, lane, gameIndex, ui, selections, false)
                    else -> false
                }
            }
            .focusProperties { enter = { focus.requester } }
            .focusGroup(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            LaneFocusHolder(focus)
            LaneList(
                lanes = lanes,
                selectedLane = laneIndex,
                gameIndices = gameIndices,
                style = style,
                showDetails = showDetails.value,
                columns = controller.columns.intValue,
                host = LaneItemHost(callbacks, focus, slots),
            )
            LaneRail(laneIndex, lanes.size)
            // The overlay shows the selected game's letter while the lanes hold focus or a jump is
            // in progress.
            LetterOverlay(
                letter = laneLetter(laneGames[gameIndex].title),
                tick = ui.letterTick.intValue,
                visible = ui.focused.value || ui.jumping.value,
            )
        }
        LaneReadout(snapshot, lane, gameIndex)
    }

    // Each jump bumps jumpTick, which cancels the pending delay and starts a new one, so jumping
    // stays true until 600 ms after the last jump.
    LaunchedEffect(ui.jumpTick.intValue) {
        if (ui.jumping.value) {
            delay(600)
            ui.jumping.value = false
        }
    }
}

/**
 * Stores the game id rather than the index, so the pick survives reordering; index must be valid
 * for lane.games.
 */
fun rememberGameSelection(selections: SnapshotStateMap<String, String>, lane: LibraryLane, index: Int) {
    selections[lane.key] = lane.games[index].id
}

// Moves the selection to the next game whose title starts with another letter.
fun jumpToNextLetter(
    canJump: Boolean,
    lane: LibraryLane,
    index: Int,
    ui: LanesUiState,
    selections: SnapshotStateMap<String, String>,
    backward: Boolean,
): Boolean {
    // Returns true only when the selection moved; the recent lane never jumps. nextLetterIndex
    // receives the game count, the current index, the direction and a letter lookup, and null
    // means there is no target.
    if (canJump) {
        val next = if (lane.isRecent) {
            null
        } else {
            nextLetterIndex(lane.games.size, index, backward) { i -> laneLetter(lane.games[i].title) }
        }
        if (next != null) {
            rememberGameSelection(selections, lane, next)
            ui.jumping.value = true
            StateHelpers.increment(ui.jumpTick, 1)
            return true
        }
    }
    return false
}

/**
 * When letter input is open, focus is first pulled back to the holder; runCatching absorbs the
 * exception requestFocus throws if the requester is not attached. Writing the key to LanesMemory
 * recomposes LibraryLanes with the new lane.
 */
fun selectLane(ui: LanesUiState, focus: LaneFocus, lanes: List<LibraryLane>, index: Int) {
    if (ui.letterInputOpen.value) {
        runCatching { focus.requester.requestFocus() }
    }
    LanesMemory.selectedLaneKey.value = lanes[index].key
}

// Scrolls to the lane, retrying while the list is still settling; falls back to a plain scroll.
suspend fun scrollLaneTo(state: LazyListState, index: Int, instant: Boolean) {
    // A try succeeds when the lane sits at the top with zero offset. A cancellation while this
    // coroutine is still active comes from an interrupted scroll and is retried; otherwise it is
    // rethrown. Near the end of the list the lane may never reach the top, so every try runs and
    // the final instant scroll settles it.
    repeat(3) {
        try {
            if (instant) state.scrollToItem(index) else state.animateScrollToItem(index)
            if (state.firstVisibleItemIndex == index && state.firstVisibleItemScrollOffset == 0) return
        } catch (e: CancellationException) {
            if (!coroutineContext.isActive) throw e
        }
    }
    state.scrollToItem(index)
}
