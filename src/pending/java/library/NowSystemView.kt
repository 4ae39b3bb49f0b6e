/*
 * Draws the "now" view for one library system as Compose UI. NowSystemView gathers the session,
 * router, launch handlers and settings, builds the pick cards and CardActions, and passes them to
 * NowSystemContent. NowSystemContent owns one FocusController, keeps its targets in step with the
 * games and action items, and sets up entry focus and cover restore. It then wraps the name plate
 * and the lower area in an input layer that supplies the cover width and the confirm hints. The
 * plate and its stats are gated by NowSystemParts. The lower area picks one of four layouts from
 * the game count and the groups.
 */
package library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import art.withThemeArt
import app.editor.JarnText
import app.input.ActionType
import app.input.InputHints
import app.input.JarnInputLayer
import brian.home.R
import kotlinx.coroutines.launch
import router.LibraryRouter
import app.shell.util.ScreenHelpers
import screen.lastPlayedGame
import settings.nowSettings
import style.colors
import style.dimens
import style.type
import app.ixtelor.theme.JarnTheme
import theme.JarnTypography
import java.util.Locale

import app.library5.ShelfGameGroup
import app.library5.NowSystemParts
import app.library5.Cover
import app.library5.JarnLibraryGame
val NowPlateMaxWidth = 1000.dp

/** Letter spacing of the text fallback for the system mark. */
val NowMarkLetterSpacing = 1.4.sp

/** Plate shown when the selected system has no games. */
@Composable
fun NowEmptyPlate() {
    val palette = colors()
    // Gutter padding and full width go into nowPlate, and the md padding is chained onto its
    // result, so the text gets inner padding.
    Column(
        modifier = NowCoverShelf.nowPlate(
            Modifier
                .padding(horizontal = dimens().gutter)
                .fillMaxWidth(),
        ).padding(dimens().md),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        JarnText(
            stringResource(R.string.calvivio_library_no_games_title),
            type().title,
            palette.textPrimary,
            maxLines = 2,
        )
        JarnText(
            stringResource(R.string.calvivio_now_empty_message),
            type().body,
            palette.textSecondary,
            maxLines = 3,
        )
    }
}

/**
 * Renders the area below the name plate: the empty plate, a single cover, or the cover shelf.
 * Nothing is rendered when the system has games but none of them are in [groups].
 */
@Composable
fun NowLowerArea(
    system: LibrarySystem,
    groups: List<ShelfGameGroup>,
    showEmptyPlate: Boolean,
    coverWidth: Float,
    focus: FocusController,
    actions: CardActions,
) {
    val gameCount = system.gameCount
    // Branch order matters. A system with 0 games is Empty even if groups is non-empty. Three
    // games in one group give Shelf, and only one game in one group gives Single. Groups are
    // emptied upstream when the game row is turned off, which yields Hidden.
    val content = when {
        gameCount == 0 -> LowerAreaKind.Empty
        groups.isEmpty() -> LowerAreaKind.Hidden
        gameCount == 1 && groups.size == 1 -> LowerAreaKind.Single
        else -> LowerAreaKind.Shelf
    }

    // Hidden returns before the Column, so the top padding is not added either.
    if (content == LowerAreaKind.Hidden) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = JarnTheme.space.md),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller passes the loaded flag here, so an empty system shows its plate only once
        // games are loaded.
        if (content == LowerAreaKind.Empty && showEmptyPlate) {
            NowEmptyPlate()
        }

        when (content) {
            // Empty was already drawn above. This branch only keeps the when exhaustive.
            LowerAreaKind.Empty, LowerAreaKind.Hidden -> Unit

            // Single is chosen only when exactly one group exists, so first() cannot fail here.
            LowerAreaKind.Single -> NowSoloShelf(groups.first().game, coverWidth, focus, actions)

            LowerAreaKind.Shelf -> {
                // Null when the selection is a pick card, an action or nothing, so the header then
                // has no focused game.
                val focusedGameId = (focus.selectedItem as? Cover)?.game?.id
                NowCoverShelf.nowShelfHeader(groups, focusedGameId, system.gameCount)
                // onPlay is optional. A null handler makes the play callback a no-op through
                // ?.invoke.
                NowCoverShelf.nowCoverRow(
                    groups,
                    coverWidth,
                    { item -> focus.select(item) },
                    { game -> actions.onPlay?.invoke(game) },
                    null,
                    0f,
                )
            }
        }
    }
}

/** The system plate: [NowSystemMark] plus [NowSystemStats]; nothing when neither would show. */
@Composable
fun NowNamePlate(
    system: LibrarySystem,
    parts: NowSystemParts,
) {
    val showsLogo = parts.showsLogo
    // Skips the whole plate, including its gutter box, when neither the mark nor any stat would
    // appear.
    if (!showsLogo && !hasContent(system, parts)) return
    Box(modifier = Modifier.padding(horizontal = dimens().gutter), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = NowCoverShelf.nowPlate(Modifier)
                .padding(horizontal = dimens().md, vertical = dimens().sm),
            verticalArrangement = Arrangement.spacedBy(dimens().xs),
            horizontalAlignment = Alignment.Start,
        ) {
            if (showsLogo) NowSystemMark(system)
            if (hasContent(system, parts)) NowSystemStats(system, parts)
        }
    }
}

/** Box that holds the [NowNamePlate]. */
@Composable
fun NowPlateSlot(
    system: LibrarySystem,
    parts: NowSystemParts,
) {
    Box(contentAlignment = Alignment.TopStart) {
        NowNamePlate(system, parts)
    }
}

/** The "only game" pill followed by the single cover card. */
@Composable
fun NowSoloShelf(
    game: JarnLibraryGame,
    coverWidth: Float,
    focus: FocusController,
    actions: CardActions,
) {
    // The pill and the card are emitted as two siblings into the caller's Column, so its sm
    // spacing separates them.
    Box(modifier = Modifier.padding(horizontal = JarnTheme.space.gutter), contentAlignment = Alignment.TopStart) {
        NowCoverShelf.NowPill(stringResource(R.string.calvivio_now_group_only), true)
    }
    // withFocusTracking ties the card to the shared FocusController, so it can be selected like a
    // shelf cover.
    NowCoverShelf.nowSoloCard(
        game,
        coverWidth,
        ScreenHelpers.withFocusTracking(Modifier, game, focus),
        { actions.onPlay?.invoke(game) },
    )
}

/** Label-and-value row for the system stats. */
@Composable
fun NowStat(
    label: String,
    value: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimens().xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        JarnText(label, JarnTypography.label, colors().textPrimary, maxLines = 1)
        JarnText(value, type().caption, colors().textSecondary, maxLines = 1)
    }
}

/** The system's focus domain, shortcuts and input layer around the plate and the lower area. */
@Composable
fun NowSystemContent(
    system: LibrarySystem,
    groups: List<ShelfGameGroup>,
    isLoaded: Boolean,
    actions: CardActions,
    screen: String?,
    onAction: () -> Unit,
    parts: NowSystemParts,
) {
    // remember has no keys, so the same controller survives recompositions for as long as this
    // call site stays composed.
    val focus = remember { FocusController() }
    // When the game row is turned off, no game can take focus and the lower area falls to Hidden,
    // unless the system has 0 games.
    val gamesForGrid = if (parts.showsGameRow) groups else emptyList()
    // Keyed on the list, so the ids are remapped only when the groups list is no longer equal.
    val gameFocusIds = remember(gamesForGrid) { gamesForGrid.map { it.game.id } }
    val actionItems = actions.buildItems()
    // SideEffect runs after each committed composition, so the controller sees targets that match
    // what was actually drawn.
    SideEffect { focus.updateTargets(gameFocusIds, actionItems) }
    actions.publishNowShortcuts(focus)
    // Falls back to the first action item when no game can take focus.
    val startRequester = focus.requesterForSelectedOrFirst(gameFocusIds)
        ?: focus.requesterForFirst(actionItems)

    // The entry-focus step and the restore step both take the requester chosen above. Restore also
    // needs the loaded flag and the callback that reports a restored cover.
    ScreenHelpers.nowEntryFocus(focus, startRequester, screen != null)
    ScreenHelpers.nowCoverRestore(focus, startRequester, isLoaded, screen, onAction)

    val hasSelection = focus.selectedItem != null

    // The hints lambda reads focus.selectedItem when the layer asks for hints, so it follows the
    // current selection.
    JarnInputLayer(
        hasSelection = hasSelection,
        hints = { hints: InputHints -> nowHints(hints, focus.selectedItem) },
    ) { coverWidth ->
        NowPlateSlot(system, parts)
        // isLoaded doubles as showEmptyPlate.
        NowLowerArea(system, gamesForGrid, isLoaded, coverWidth, focus, actions)
    }
}

/** The system's logo, or its upper-cased name when there is no usable logo. */
@Composable
fun NowSystemMark(system: LibrarySystem) {
    // The name and the logo come from the themed value, not from system itself.
    val themeSystem = withThemeArt(system)
    val systemName = themeSystem.name
    val logoUrl = themeSystem.logoUrl
    // Keyed on the URL so a failed load keeps the text fallback until the URL changes.
    var logoFailed by remember(logoUrl) { mutableStateOf(false) }
    // A null, blank or failed URL all lead to the text mark.
    val logo = if (logoUrl == null || logoUrl.isBlank() || logoFailed) null else logoUrl
    if (logo == null) {
        // Uppercasing uses the device locale, so letters such as i can map differently between
        // locales.
        JarnText(
            systemName.uppercase(Locale.getDefault()),
            JarnTypography.title.copy(
                letterSpacing = NowMarkLetterSpacing,
            ),
            JarnTheme.colors.textPrimary,
            maxLines = 1,
        )
    } else {
        // The failure callback sets logoFailed. The recomposition that follows takes the text
        // branch above.
        NowLogos.NowSystemLogo(logo, systemName) { logoFailed = true }
    }
}

/**
 * Shows up to four label-value pairs, wrapping onto new lines as needed. The count shows even at 0
 * when enabled. Plays and playtime show only when above zero, and last played only with a cover
 * present. hasContent repeats these same conditions and must be kept in step with them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NowSystemStats(
    system: LibrarySystem,
    options: NowSystemParts,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.lg),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.xs),
    ) {
        if (options.showsCount) NowStat(
            stringResource(R.string.calvivio_now_games),
            system.gameCount.toString(),
        )
        if (system.playCount > 0) NowStat(
            stringResource(R.string.calvivio_now_plays),
            system.playCount.toString(),
        )
        if (system.playtime > 0L) NowStat(
            stringResource(R.string.calvivio_now_playtime),
            nowPlaytimeValue(system.playtime),
        )
        val cover = system.cover
        // The relative date is built from the cover's playDate, with the current Context passed
        // in.
        if (options.showsLastPlayed && cover != null) NowStat(
            stringResource(R.string.calvivio_now_last_played),
            getRelativeDateString(LocalContext.current, cover.playDate),
        )
    }
}

@Composable
fun NowSystemView(
    system: LibrarySystem,
    state: NowSystemState?,
) {
    val systemId = system.id
    val session = nowSession
    // A null state counts as not loaded.
    NowReadyEffect(state != null && state.isLoaded)
    val route = LibraryRouter.route()
    val filter = LibraryRouter.filter()
    // The effect restarts whenever route or filter changes, and the earlier refresh coroutine is
    // cancelled.
    LaunchedEffect(route, filter) { session.refresh() }
    val canPlay = LaunchHandlers.playHandler.value != null
    val canOpenDetails = LibraryRouter.detailsHandler() != null
    val prefs = nowSettings()
    val lastPlayed = lastPlayedGame(state?.games ?: emptyList())
    val gameCount = system.gameCount
    // Pick cards depend on settings and data. With the random pick on, 5 games and no last played
    // game, picks is [RandomPick].
    val picks = listOfNotNull(
        if (prefs.showRandomPick && gameCount > 0) RandomPick else null,
        if (prefs.showLastPlayedPick && lastPlayed != null) LastPlayedPick else null,
    )
    val scope = rememberCoroutineScope()
    val lastPlayedId = lastPlayed?.id
    // The actions are rebuilt only when a key changes. picks is compared by list equality and the
    // last played game by its id.
    val actions = remember(systemId, canPlay, canOpenDetails, picks, lastPlayedId) {
        // Launched in the composition's scope, so a pending random play is cancelled if this view
        // leaves composition.
        val pickRandom: () -> Unit = { scope.launch { session.playRandom(systemId) } }
        // Runs synchronously, unlike pickRandom.
        val playLastPlayed: (() -> Unit)? = lastPlayed?.let { game -> { session.play(game) } }
        // Each slot is null when its pick or handler is unavailable.
        CardActions(
            if (picks.contains(RandomPick)) pickRandom else null,
            if (picks.contains(LastPlayedPick)) playLastPlayed else null,
            if (canPlay) session::play else null,
            if (canOpenDetails) session::openDetails else null,
        )
    }
    NowSystemContent(
        system,
        state?.games ?: emptyList(),
        state != null && state.isLoaded,
        actions,
        session.screen.value,
        session::coverRestored,
        NowSystemParts(prefs.showLogo, prefs.showCount, prefs.showLastPlayed, prefs.showGameRow),
    )
}

/** Play time in hours from 60 minutes on, else in minutes. */
@Composable
fun nowPlaytimeValue(minutes: Long): String =
    if (minutes >= 60L) {
        // Integer division drops the remainder. 125 minutes gives 2 hours, while 59 minutes stays
        // 59 minutes.
        stringResource(R.string.calvivio_now_hours, minutes / 60L)
    } else {
        stringResource(R.string.calvivio_now_minutes, minutes)
    }

/** Adds the confirm hint that matches the selected pick card. */
fun nowHints(
    hints: InputHints,
    item: NowShelfItem?,
) {
    // The random pick returns early. Any item other than the two picks adds no hint.
    if (item == RandomPick) {
        hints.add(ActionType.Confirm, R.string.calvivio_now_random)
        return
    }
    if (item == LastPlayedPick) {
        hints.add(ActionType.Confirm, R.string.calvivio_now_last_played)
    }
}

/** True when the stats block of the plate would show anything. */
fun hasContent(
    system: LibrarySystem,
    options: NowSystemParts,
) = options.showsCount
    || system.playCount > 0
    || system.playtime > 0L
    || (options.showsLastPlayed && system.cover != null)
