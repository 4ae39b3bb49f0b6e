/*
 * Lays out the stacks map: a remembered content lambda passes its modal input scope to
 * StacksShelfMapCompanion, which either shows a fallback or builds a header, a map block and a
 * library panel. listState is shared across these parts: the header reads its focused index, while
 * the map block writes that index back. Focus requesters and the drag session are created once and
 * passed to the focus-return effect and the map section, and through LocalShortcutScope to the
 * panel.
 */
package app.library5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import components.StyledText
import focus.parentFocusBg
import brian.home.R
import panels.SignInAgeComposable
import app.ixtelor.theme.JarnTheme
import theme.LocalReducedMotion

/**
 * The wrapper is remembered per listState, so recomposition reuses one instance until a different
 * state object arrives.
 */
@Composable
internal fun OfferStacksCompanion(
    listState: LibraryThemeListState,
) {
    val boundContent =
        remember(listState) {
            PhysicalKeyEvent("stacks") { modalInputScope ->
                StacksShelfMapCompanion(
                    listState = listState,
                    modalInputScope = modalInputScope,
                )
            }
        }
    SignInAgeComposable(
        content = boundContent,
    )
}

@Composable
private fun StacksMapHeader(
    listState: LibraryThemeListState,
) {
    val colors = JarnTheme.colors
    // Keep the shown position inside the current item range.
    val focusedIndex =
        listState.focusedIndex.coerceIn(0, (listState.itemCount - 1).coerceAtLeast(0))
    // getOrNull plus orEmpty gives an empty label when the list is empty, since the clamped index
    // is then 0.
    val focusedLabel = listState.items.getOrNull(focusedIndex)?.label.orEmpty()
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        StyledText(
            text = stringResource(R.string.calvivio_stacks_map_title).uppercase(),
            style = JarnTheme.typography.overline,
            color = colors.primary,
            maxLines = 1,
        )
        // The position string gets a one-based index: focusedIndex 2 with 5 items is passed as 3
        // and 5, followed by the label.
        StyledText(
            text =
                stringResource(
                    R.string.calvivio_stacks_map_position,
                    focusedIndex + 1,
                    listState.itemCount,
                    focusedLabel,
                ),
            style = JarnTheme.typography.caption,
            color = colors.baseOnBackground,
            maxLines = 1,
        )
    }
}

@Composable
private fun StacksMapReturnsFocus(
    scope: DragPauseSession,
    selectedGameId: String,
    itemFocus: FocusRequester,
) {
    val reduceMotion = LocalReducedMotion.current
    // Keyed only on reduceMotion, so the effect restarts when that setting flips; a new
    // selectedGameId or focus requester alone does not relaunch it.
    LaunchedEffect(reduceMotion) {
        SearchEffectContinuation(
            reduceMotion = reduceMotion,
            scope = scope,
            selectedGameId = selectedGameId,
            itemFocus = itemFocus,
        )
    }
}

@Composable
private fun StacksMapSection(
    listState: LibraryThemeListState,
    collectionFocus: FocusRequester,
    mapFocus: FocusRequester,
    onEngagePreview: (LibraryItem) -> Unit,
) {
    val dimens = JarnTheme.space
    // Tracks whether this section holds focus; parentFocusBg reports changes through onFocusChange
    // and receives the flag back as focused.
    var mapHasFocus by remember { mutableStateOf(false) }
    parentFocusBg(
        focused = mapHasFocus,
        onFocusChange = { focused -> mapHasFocus = focused },
    )
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimens.edge,
                    top = dimens.top,
                    end = dimens.edge,
                ),
        verticalArrangement = Arrangement.spacedBy(dimens.gap),
        horizontalAlignment = Alignment.Start,
    ) {
        StacksMapHeader(
            listState = listState,
        )
        onToggleBlock(
            listState = listState,
            collectionFocus = collectionFocus,
            mapFocus = mapFocus,
            onFocusedIndexChange = { index -> listState.focusedIndex = index },
            onEngagePreview = { item ->
                mapHasFocus = false
                onEngagePreview(item)
            },
        )
    }
}

@Composable
internal fun StacksShelfMapCompanion(
    listState: LibraryThemeListState,
    modalInputScope: Marker4,
) {
    // Only a GameResume scope whose resume flag is false yields a game; any other scope type gives
    // null.
    val game =
        (modalInputScope as? GameResume)?.takeIf { !it.resume }?.game
    // Without a game, or with no items, the fallback is shown and none of the state below is
    // created.
    if (game == null || listState.itemCount == 0) {
        DurationFormatter.Fallback(
            modalInputScope = modalInputScope,
        )
        return
    }

    // Requesters and session are remembered without keys, so they last as long as this branch
    // stays in composition.
    val collectionFocus = remember { FocusRequester() }
    val mapFocus = remember { FocusRequester() }
    val mapState =
        remember {
            DragPauseSession()
        }
    val focusRequesters =
        remember {
            FocusRequesters(
                focusRequester = collectionFocus,
                sectionFocusRequester = mapFocus,
            )
        }

    // The effect gets collectionFocus, the same requester that the map section and FocusRequesters
    // hold.
    StacksMapReturnsFocus(
        scope = mapState,
        selectedGameId = game.id,
        itemFocus = collectionFocus,
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        StacksMapSection(
            listState = listState,
            collectionFocus = collectionFocus,
            mapFocus = mapFocus,
            onEngagePreview = { item -> mapState.engagePreview(game, item) },
        )
        Box(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            CompositionLocalProvider(
                LocalShortcutScope provides focusRequesters,
            ) {
                LibraryPanelLambda(
                    game = game,
                )
            }
        }
    }
}
