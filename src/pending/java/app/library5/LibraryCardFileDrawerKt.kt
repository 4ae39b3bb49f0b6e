/*
 * Builds a two-pane library drawer: a details panel for the selected game on the left and a
 * section grid on the right, splitting the width 42% to 58% (weights 0.42 and 0.58). Both panes
 * share one FocusHolder and one DrawerHintState created by LibraryCardFileDrawer. The panel's Play
 * or Favorite button sends Right focus to the grid requester of the currently focused section.
 * Focusing either button resets selectedIndex to -1 and, through applyFocusChange, stores that
 * button's string id as the active hint. The input layer is told a hint is active while that id is
 * non-null, and its onToggleFavorite callback clears it.
 */
@file:JvmName("LibraryCardFileDrawerKt")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.art.rememberNowGameArt
import app.editor.JarnText
import app.editor.JarnButton
import app.game.flow.JarnStageController
import app.game.flow.LaunchState
import app.game.flow.gameActionsHost
import brian.home.R
import app.input.JarnInputLayer
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.tv.TelevisionInputState

/**
 * Title size and line height for the game name in the details panel, applied on top of the theme's
 * title style.
 */
private val titleFontSize = 24.sp

private val titleLineHeight = 26.sp

@Composable
fun LibraryCardFileDrawer(
    selection: LibrarySelection,
) {
    // Nothing is composed, and no remembered state is created, until the shared primary state has
    // a value.
    val state = SharedState.primaryState.value ?: return
    // Holds the string id of the hint for the focused drawer button; null means no hint is active.
    val sectionStateHolder = remember {
        DrawerHintState(null)
    }

    // One requester per section label, so grid item i pairs with items[i]; selectedIndex -1 means
    // no grid item is marked selected.
    val focusHolder = remember {
        FocusHolder(
            firstFocus = FocusRequester(),
            lastFocus = FocusRequester(),
            items = List(SectionIndexHelper.sectionLabels.size) { FocusRequester() },
            selectedIndex = mutableIntStateOf(-1),
        )
    }

    // selectedGame is true only while a hint id is stored, and the toggle callback clears it back
    // to null.
    JarnInputLayer(
        selectedGame = sectionStateHolder.state.value != null,
        onToggleFavorite = {
            sectionStateHolder.state.value = null
        },
    )

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = JarnHelpers.space.medium,
                vertical = JarnHelpers.space.small,
            ),
        horizontalArrangement = Arrangement.spacedBy(JarnHelpers.space.large),
        verticalAlignment = Alignment.Top,
    ) {
        // Any selection that is not a GameSelection leaves the details panel empty and passes a
        // null selectedGameId to the grid.
        val selected = (selection as? GameSelection)?.game

        Box(
            modifier = Modifier.weight(0.42f),
            contentAlignment = Alignment.TopStart,
        ) {
            if (selected != null) {
                // Keying by game id discards the panel's remembered art and facts when another
                // game is selected, so nothing from the previous game carries over.
                key(selected.id) {
                    CardFileDrawerBack(
                        game = selected,
                        focusHolder = focusHolder,
                        gridFocus = {
                            focusHolder.items.getOrElse(state.focusedSection) { FocusRequester.Default }
                        },
                        state = sectionStateHolder,
                    )
                }
            }
        }

        LibraryCardFileDrawerGrid(
            sections = state,
            focusHolder = focusHolder,
            state = sectionStateHolder,
            selectedGameId = selected?.id,
            modifier = Modifier.weight(1f - 0.42f),
        )
    }
}

@Composable
private fun CardFileDrawerBack(
    game: LibraryGame,
    focusHolder: FocusHolder,
    gridFocus: () -> FocusRequester,
    state: DrawerHintState,
) {
    // A null stage shows the Play button; otherwise the Favorite button is shown inside
    // gameActionsHost.
    val stage = LaunchState.stage
    val metadata = game.metadata

    Column(
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.gap),
        horizontalAlignment = Alignment.Start,
    ) {
        val art = rememberNowGameArt(game)
        NowGameView(
            title = game.title,
            art = art,
            sizes = SmallSizes,
        )

        JarnText(
            text = cleanTitle(game.title),
            style =
                JarnTheme.typography.title.copy(
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = titleLineHeight,
                ),
            color = JarnTheme.colors.onSurface,
            maxLines = 1,
        )

        val plate =
            remember(metadata) {
                nowFactsOf(metadata)
            }
        NowFactsPlate(plate, null)

        if (stage == null) {
            CardFileDrawerPlay(
                game = game,
                focusHolder = focusHolder,
                gridFocus = gridFocus,
                previous = state,
            )
        } else {
            gameActionsHost(
                game = game,
                stage = stage,
            ) {
                CardFileDrawerFavorite(
                    game = game,
                    stage = stage,
                    focusHolder = focusHolder,
                    gridFocus = gridFocus,
                    previous = state,
                )
            }
        }
    }
}

@Composable
private fun CardFileDrawerFavorite(
    game: LibraryGame,
    stage: JarnStageController,
    focusHolder: FocusHolder,
    gridFocus: () -> FocusRequester,
    previous: DrawerHintState,
) {
    val session = LaunchState.session
    // The button is hidden when there is no session, and shows as favorite only when
    // session.favorite is true.
    NowFavoriteButton(
        favorite = session?.favorite == true,
        visible = session != null,
        onClick = {
            stage.toggleFavorite(game)
        },
        modifier = Modifier
            .focusRequester(focusHolder.lastFocus)
            .onFocusChanged {
                // Focus on the button means no grid item is selected, so the index is reset to -1.
                if (it.isFocused) focusHolder.selectedIndex.intValue = -1
            }
            .focusProperties {
                // gridFocus is called inside the block, so Right targets whichever section is
                // focused at that time.
                right = gridFocus()
            }.applyFocusChange(
                state = previous,
                label = R.string.calvivio_game_favorite,
            ),
    )
}

@Composable
fun CardFileDrawerEntry(focusRequester: FocusRequester, onClick: () -> Unit) {
    // Keeps the focus callback pointed at the latest onClick without rebuilding the modifier
    // chain.
    val currentOnClick by rememberUpdatedState(onClick)
    TelevisionInputState.focusTarget(focusRequester)
    // Invisible 1dp focus anchor that reports gaining focus to the caller.
    Box(
        modifier = Modifier
            .size(1.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) currentOnClick() }
            .focusable(),
    )
}

@Composable
private fun CardFileDrawerPlay(
    game: LibraryGame,
    focusHolder: FocusHolder,
    gridFocus: () -> FocusRequester,
    previous: DrawerHintState,
) {
    val label = stringResource(R.string.calvivio_hint_play)
    val icon = painterResource(R.drawable.ic_jarn_play)
    // Uses firstFocus, while the Favorite button uses lastFocus; only one of the two is composed
    // for a given stage.
    val modifier = Modifier
        .fillMaxWidth(fraction = 1f)
        .focusRequester(focusHolder.firstFocus)
        .onFocusChanged {
            if (it.isFocused) focusHolder.selectedIndex.intValue = -1
        }
        .focusProperties {
            right = gridFocus()
        }.applyFocusChange(
            state = previous,
            label = R.string.calvivio_hint_play,
        )
    JarnButton(
        label = label,
        onClick = { game.play() },
        modifier = modifier,
        leadingIcon = icon,
    )
}

// Shows the hint for [label] while this element is focused.
fun Modifier.applyFocusChange(state: DrawerHintState, label: Int): Modifier =
    onFocusChanged {
        // Only gaining focus writes the label; losing focus leaves it set until another focused
        // button replaces it or the input layer's toggle callback clears it.
        if (it.isFocused) state.state.value = label
    }
