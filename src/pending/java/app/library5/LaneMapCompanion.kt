@file:JvmName("LaneMapCompanion")
/*
 * Builds the lane-map companion panel for a focused library game. It shows a rail of lanes on the
 * left and, on the right, the game's cover, title and facts, a play button, an optional favorite
 * button and the lanes below. LanesLaneMap turns the repository snapshot into a LaneMapState and
 * passes one FocusRequesterMap and one ValueState to every part, so controller focus can move
 * between the rail, the letters, play and favorite. Each tracked control writes its label into
 * that ValueState, and a non-null label turns controller hints on. OfferLanesCompanion registers
 * the panel, and LaneMapEntry provides a focus target that requests focus at launch.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import catalog.buildLanes
import catalog.initialLaneIndex
import catalog.rememberCoverArt
import app.editor.JarnButton
import app.editor.JarnText
import focus.RequestFocusOnLaunch
import input.ControllerHints
import brian.home.R
import launch.JarnStage
import app.game.flow.JarnStageController
import launch.JarnStageScope
import offers.OfferCompanion
import theme.JarnType
import app.ixtelor.theme.JarnTheme
import ui.hasLetterIndex
import kotlin.math.abs

/**
 * Shows the header row and then the play row. When the stage has no controller, the play row gets
 * null and shows no favorite button. Otherwise the play row runs inside JarnStageScope for this
 * game.
 */
@Composable
fun LaneMapGame(game: LibraryGame, state: LaneMapState, requesters: FocusRequesterMap, controllerFocused: ValueState) {
    val controller = JarnStage.controller()
    Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium), verticalAlignment = Alignment.Bottom) {
        NowCover(game.title, rememberCoverArt(game), LaneMapCoverSizes)
        Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.tiny), horizontalAlignment = Alignment.Start) {
            JarnText(cleanTitle(game.title), JarnType.title, JarnTheme.colors.textPrimary, maxLines = 2)
            val facts = game.facts
            // The plate data is recomputed only when the facts object changes, not on every
            // recomposition.
            val plate = remember(facts) { facts.toPlateData() }
            NowFactsPlate(plate)
        }
    }
    if (controller == null) {
        LaneMapPlayRow(game, null, state, requesters, controllerFocused)
    } else {
        JarnStageScope(game, controller) {
            LaneMapPlayRow(game, controller, state, requesters, controllerFocused)
        }
    }
}

/**
 * Works out where focus goes when the user presses up or left from play, then lays out play and,
 * if there is a controller, the favorite button.
 */
@Composable
fun LaneMapPlayRow(game: LibraryGame, controller: JarnStageController?, state: LaneMapState, requesters: FocusRequesterMap, controllerFocused: ValueState) {
    var fallbackLetter = state.letter
    val candidates = state.letters
    if (candidates.isEmpty()) {
        // With no letters at all there is no letter to move to, so up from play is cancelled
        // below.
        fallbackLetter = null
    } else if (fallbackLetter == null || fallbackLetter !in candidates) {
        // Pick the available letter closest to the current one
        val indexOf = Alphabet.LETTERS.indexOf(fallbackLetter ?: 'A')
        val anchor = if (indexOf < 0) 0 else indexOf
        fallbackLetter = candidates.minWithOrNull(
            compareBy<Char>({ letter -> abs(Alphabet.LETTERS.indexOf(letter) - anchor) }, { it })
        )
    }
    val youTarget = if (fallbackLetter != null) {
        requesters.requesterForChar(fallbackLetter)
    } else {
        // FocusRequester.Cancel blocks the move, so pressing up from play does nothing.
        FocusRequester.Cancel
    }
    // Left from play goes back to the rail entry of the lane currently shown.
    val railFallbackTarget = requesters.requesterForName(state.currentLane.name)
    Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small), verticalAlignment = Alignment.CenterVertically) {
        val hintPlay = stringResource(R.string.calvivio_hint_play)
        val playIcon = painterResource(R.drawable.ic_jarn_play)
        val focusPlay: (FocusState) -> Unit = remember(requesters) {
            { focusState -> requesters.onFocusChanged(requesters.play, focusState) }
        }
        // Keyed on both targets so the lambda is rebuilt when the chosen letter or lane changes. A
        // stale lambda would send focus to the old target.
        val playProperties: FocusProperties.() -> Unit = remember(railFallbackTarget, youTarget) {
            {
                left = railFallbackTarget
                up = youTarget
            }
        }
        // A weight with fill set to true makes play take the row's remaining width beside the
        // favorite button.
        val playModifier = Modifier
            .weight(1f, true)
            .focusRequester(requesters.play)
            .onFocusChanged(focusPlay)
            .focusProperties(playProperties)
            .withFocusTracking(controllerFocused, R.string.calvivio_hint_play)
        val onPlay: () -> Unit = remember(game) { { playGame(game) } }
        JarnButton(
            hintPlay,
            onPlay,
            playModifier,
            icon = playIcon,
        )
        // Toggling a favorite needs the controller, so without one the row holds only play.
        if (controller != null) {
            LaneMapFavorite(game, controller, requesters, controllerFocused, youTarget)
        }
    }
}

@Composable
fun LaneMapFavorite(game: LibraryGame, controller: JarnStageController, requesters: FocusRequesterMap, controllerFocused: ValueState, youTarget: FocusRequester) {
    // A null runState means the game is not running. The button then shows as neither favorited
    // nor running.
    val runState = JarnStage.runState()
    val isFavorited = runState != null && runState.isFavorite
    val running = runState != null
    val toggleFavorite: () -> Unit = remember(game, controller) { { controller.toggleFavorite(game) } }
    val focusFavorite: (FocusState) -> Unit = remember(requesters) {
        { focusState -> requesters.onFocusChanged(requesters.favorite, focusState) }
    }
    // Left from favorite returns to play, and up goes to the same letter target as play, so both
    // buttons lead to one letter.
    val favoriteProperties: FocusProperties.() -> Unit = remember(youTarget, requesters) {
        {
            left = requesters.play
            up = youTarget
        }
    }
    val favoriteModifier = Modifier
        .focusRequester(requesters.favorite)
        .onFocusChanged(focusFavorite)
        .focusProperties(favoriteProperties)
        .withFocusTracking(controllerFocused, R.string.calvivio_game_favorite)
    NowFavoriteButton(isFavorited, running, toggleFavorite, favoriteModifier)
}

@Composable
fun LanesLaneMap(state: CompanionState) {
    val snapshot = LibraryRepository.current()
    val recentLabel = stringResource(R.string.calvivio_now_group_recent)
    val recent = snapshot.recent
    val collections = snapshot.collections
    val all = snapshot.all
    // The lanes are rebuilt only when one of the three game lists or the localized recent label
    // changes.
    val lanes = remember(recent.games, all.games, collections.games, recentLabel) {
        buildLanes(snapshot.recent.games, all.games, collections.games, recentLabel)
    }
    val laneState = if (lanes.isEmpty()) {
        null
    } else {
        // The starting lane is chosen from the last remembered lane name, the snapshot's focused
        // lane and the lane list.
        val index = initialLaneIndex(lastLaneName.value, snapshot.focusedLane, lanes)
        // Remembered per snapshot, so the selection lookup always reads the current snapshot.
        val selectedLane: (LibraryLane) -> Int = remember(snapshot) { { lane -> snapshot.selectionIn(lane) } }
        LaneMapState(lanes, index, selectedLane, hasLetterIndex(all))
    }
    // Only a GameCompanion that is not closing yields a game. Any other state, or an empty lane
    // list, shows the default companion instead.
    val game = (state as? GameCompanion)?.takeIf { !it.closing }?.game
    if (game == null || laneState == null) {
        DefaultLanesCompanion(state)
        return
    }
    // The requesters and the focus label persist across recompositions, so focus targets stay the
    // same objects.
    val requesters = remember { FocusRequesterMap() }
    val controllerFocused = remember { ValueState() }
    // Hints show while some control has a recorded label. Dismissing clears the label, which hides
    // the hints until focus lands on a tracked control again.
    val hinting = controllerFocused.focusedLabel.value != null
    ControllerHints(active = hinting, onDismiss = remember { { controllerFocused.focusedLabel.value = null } })
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = JarnTheme.space.edge, vertical = JarnTheme.space.medium),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
        verticalAlignment = Alignment.Top,
    ) {
        // The rail takes 32% of the width and the right column 68%. The game id goes to both the
        // rail and the lanes.
        LaneMapRail(laneState, requesters, controllerFocused, game.id, Modifier.weight(0.32f).fillMaxHeight())
        Column(
            modifier = Modifier.weight(0.68f),
            verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
            horizontalAlignment = Alignment.Start,
        ) {
            // key(game.id) drops the remembered state of the header and play row when a different
            // game is shown, so callbacks and plate data never belong to the previous game.
            key(game.id) {
                LaneMapGame(game, laneState, requesters, controllerFocused)
            }
            LaneMapLanes(laneState, requesters, controllerFocused, game.id)
        }
    }
}

@Composable
fun OfferLanesCompanion() {
    // The offer and its fixed id are created once and reused on every recomposition.
    val cachedContent = remember { CompanionOffer("lanes.lane-map") { state -> LanesLaneMap(state) } }
    OfferCompanion(cachedContent)
}

/**
 * A one-pixel focusable spacer that asks for focus when it is first composed and reports each time
 * it gains focus.
 */
@Composable
fun LaneMapEntry(requester: FocusRequester, onFocused: () -> Unit) {
    // rememberUpdatedState lets the remembered focus callback always call the newest onFocused
    // without being rebuilt.
    val currentOnFocused = rememberUpdatedState(onFocused)
    RequestFocusOnLaunch(requester)
    val focusEntry: (FocusState) -> Unit = remember(currentOnFocused) {
        { focusState -> if (focusState.isFocused) currentOnFocused.value() }
    }
    Spacer(
        Modifier
            .size(1.dp)
            .focusRequester(requester)
            .onFocusChanged(focusEntry)
            .focusable()
    )
}

// Records the label of the focused control so controller hints can show it
fun Modifier.withFocusTracking(controllerFocused: ValueState, label: Int): Modifier =
    onFocusChanged { focusState ->
        if (focusState.isFocused) controllerFocused.focusedLabel.value = label
    }
