/*
 * Draws an opened library lane as a heading with the lane title and count, above a horizontal lazy
 * row of game cover tiles sized to the space left under the heading. LibraryOpenLane measures that
 * space, and LaneTiles sets the row's starting scroll position and builds one LaneTile per game.
 * LaneScrollsAndTakesFocus reruns the list state's scroll-and-focus step when the focused game or
 * the layout revision changes. Non-focused tiles can show placeholders for a few milliseconds, and
 * focus requesters come from the cache in IndexState, one per game id.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import app.launcher.ThemeTokens
import kotlinx.coroutines.delay
import app.bridge.IndexState
import app.editor.JarnText
import app.refresh.indicator.LocalSpandexLayout
import app.ixtelor.theme.JarnTheme

@Composable
fun LaneOpenHeading(lane: LibraryLane) {
    Row(
        modifier = Modifier.padding(horizontal = ThemeTokens.space.gutter),
        horizontalArrangement = Arrangement.spacedBy(ThemeTokens.space.small),
        verticalAlignment = Alignment.Bottom,
    ) {
        JarnText(
            text = lane.title,
            style = ThemeTokens.type.title,
            color = ThemeTokens.colors.text,
            maxLines = 1,
        )
        LaneCount(lane)
    }
}

@Composable
fun LaneScrollsAndTakesFocus(
    lane: LibraryLane,
    index: Int,
    zoom: Int,
    focusedIndex: Int,
    listState: LazyListState,
    focusRequesterCache: FocusRequesterCache,
) {
    val animationSpeed = JarnTheme.motion
    val layout = LocalSpandexLayout.current
    val spacing = LocalSpandexSpacing.current
    // Returns without launching anything when index is outside the lane, for example index 0 in an
    // empty lane.
    val game = lane.games.getOrNull(index) ?: return
    // The effect restarts, cancelling any scroll in flight, when the lane, the game at index,
    // focusedIndex or the layout revision changes; LaneTiles passes its visible tile count as
    // zoom.
    LaunchedEffect(lane.id, game.id, focusedIndex, layout.revision.intValue) {
        listState.scrollsAndTakesFocus(
            lane = lane,
            index = index,
            zoom = zoom,
            layout = layout,
            spacing = spacing,
            animationSpeed = animationSpeed,
            focusRequesterCache = focusRequesterCache,
            game = game,
        )
    }
}

@Composable
fun LaneTile(
    game: LibraryGame,
    index: Int,
    isFocused: Boolean,
    revealDelayMs: Long,
    size: LaneTileSize,
    focusRequester: FocusRequester,
    interaction: IndexState,
) {
    // Keyed on game.id, so the initial value is computed once per game, and a tile with no delay
    // starts out shown.
    var shown by remember(game.id) { mutableStateOf(revealDelayMs <= 0L) }
    if (!shown) {
        // The effect exists only while the tile is hidden; if revealDelayMs drops to 0, the key
        // change restarts it and the tile is revealed at once.
        LaunchedEffect(game.id, revealDelayMs) {
            delay(revealDelayMs)
            shown = true
        }
    }
    val tileModifier = Modifier
        .width(size.width)
        .fillMaxHeight()
        .focusRequester(focusRequester)
        .graphicsLayer { scaleX = if (isFocused) 1.12f else 1f; scaleY = if (isFocused) 1.12f else 1f }

    // A focused tile always shows its real cover, even before its reveal delay ends.
    if (!shown && !isFocused) {
        LaneTilePlaceholder(tileModifier)
    } else {
        val actions = interaction.actions
        interaction.slots.cover(
            game,
            tileModifier,
            size.aspectRatio,
            { actions.openGame(index = index, game = game, isFocused = isFocused) },
        )
    }
}

@Composable
fun LaneTilePlaceholder(modifier: Modifier) {
    val radius = JarnTheme.radius
    val colors = JarnTheme.colors
    Box(
        modifier = modifier
            .clip(radius.card)
            .background(colors.surfaceVariant),
    )
}

@Composable
fun LaneTiles(
    lane: LibraryLane,
    index: Int,
    size: LaneTileSize,
    focusedIndex: Int,
    interaction: IndexState,
) {
    val focusRequesterCache = interaction.focuses
    // Start one tile before the focused one, without scrolling past the last full page.
    val firstIndex = maxOf(0, minOf(index - 1, lane.games.size - size.visibleCount.coerceAtLeast(1)))
    // firstIndex is read only when the state is first created; later focus moves go through
    // LaneScrollsAndTakesFocus.
    val rememberedLazyListState = rememberLazyListState(firstIndex)
    val shouldReveal = remember {
        mutableStateOf(true)
    }
    // Runs once while this row stays in composition: after 3 ms, staggered delays stop and later
    // tiles get 0.
    LaunchedEffect(Unit) {
        delay(3)
        shouldReveal.value = false
    }
    LaneScrollsAndTakesFocus(lane, index, size.visibleCount, focusedIndex, rememberedLazyListState, focusRequesterCache)
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        state = rememberedLazyListState,
        contentPadding = PaddingValues(horizontal = JarnTheme.space.gutter),
        horizontalArrangement = Arrangement.spacedBy(size.gap),
    ) {
        // The keys are game ids, so each tile's remembered state follows its game; LazyRow
        // requires these keys to be unique.
        items(count = lane.games.size, key = { lane.games[it].id }) {
            val game = lane.games[it]
            LaneTile(
                game = game,
                index = it,
                isFocused = it == index,
                revealDelayMs = if (shouldReveal.value && it != index) (it - firstIndex).coerceAtLeast(0).toLong() else 0L,
                size = size,
                focusRequester = focusRequesterCache.requesterFor(game.id),
                interaction = interaction,
            )
        }
    }
}

@Composable
fun LibraryOpenLane(
    lane: LibraryLane,
    index: Int,
    zoom: Float,
    focusedIndex: Int,
    interaction: IndexState,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xsmall),
        horizontalAlignment = Alignment.Start,
    ) {
        LaneOpenHeading(lane)
        // weight(1f) gives the tile area all the height the heading leaves, and those constraints
        // size the tiles.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            val size = rememberLaneTileSize(maxWidth, maxHeight, zoom)
            LaneTiles(lane = lane, index = index, size = size, focusedIndex = focusedIndex, interaction = interaction)
        }
    }
}
