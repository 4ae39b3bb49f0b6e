/*
 * Composable pieces of the library home: the continue-playing or system hero at the top, the
 * systems shelf or grid, and the game list of the open system. Each function reads a fresh
 * snapshot through ShelfViewState.state(), and user actions go back through its methods, such as
 * focusGame, focusItem, retry and setSystemsTabShown. systems() builds the entry list and hands it
 * to LibraryFeedContent, while systemsHeader and builtInHeader choose between the compact strip
 * and the full banner by hero mode. HeroFocusRequest is a shared flag: continuePlayingBanner
 * requests focus while it is pending, and heroFocusDrop clears it when the header is Off.
 */
@file:JvmName("LibraryStageKt")
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brian.home.R
import app.a11y.rememberReduceMotion
import app.controls.ButtonGlyph
import app.editor.JarnText
import app.controls.PadButton
import app.game.flow.GameFileStatus
import app.hero.HeroBanner
import app.home.HomeStage
import app.launch.LocalLaunchMode
import app.motion.rememberFocusPulse
import app.nav.currentNavigation
import app.prefs.currentLibrarySettings
import app.settings3.ContinuePlaying as ComposeHeaderState
import app.tabs.HomeTab
import app.tabs.SystemsTab
import app.theme.DefaultTypography
import app.transitions.LibraryScreenHost
import app.ui.hasTitleArt
import tokens.jarnColors
import tokens.jarnSpacing
import app.ui.jarnTypography

/**
 * Base width of a system tile, scaled in systems() by systemTileScale; a scale of 1.5 gives 222dp.
 */
val systemTileWidth = 148.dp

/**
 * Base width of a game card, scaled in games() by gameTileScale; a scale of 0.5 gives 56dp.
 */
val gameTileWidth = 112.dp

val stageSpacing = 24.dp

/**
 * Both banners use this as their height in their modifiers, and it is the starting value of the
 * continue banner's height state.
 */
val continueBannerWidth = 160.dp

/**
 * Shows the resume banner for one game. onPlay receives the banner's focus state on every focus
 * change, while starting the game goes through resumeGame in onClick.
 */
@Composable
fun continuePlayingBanner(
    continuePlaying: LibraryGame,
    canPlay: Boolean,
    onPlay: (Boolean) -> Unit,
) {
    val fileStatus = rememberFileStatus(continuePlaying)
    val launchMode = LocalLaunchMode.current
    val isMissing = fileStatus == GameFileStatus.Missing
    val requester = remember { FocusRequester() }
    // The state is keyed on the cover path, so a new cover resets it to continueBannerWidth.
    // ContinueBannerArt gets the state object and can change it, and the banner reads its value as
    // its height.
    val bannerHeight = remember(continuePlaying.coverPath) { mutableStateOf(continueBannerWidth) }
    // The effect restarts whenever the pending flag changes, and focus is requested only on a run
    // where it is true. The flag is not cleared here.
    LaunchedEffect(HeroFocusRequest.pending()) {
        if (HeroFocusRequest.pending()) requester.requestFocus()
    }
    val title = stringResource(R.string.calvivio_library_continue_playing)
    val subtitle = cleanTitle(continuePlaying.title)
    // A missing file shows a note and hides the tags; otherwise there is no note and the tags are
    // shown.
    val note = if (isMissing) stringResource(R.string.calvivio_resume_file_missing) else null
    val tags = if (isMissing) null else rememberTagLabels(continuePlaying.tags)
    val modifier = Modifier
        .focusRequester(requester)
        .onFocusChanged { onPlay(it.isFocused) }
        .fillMaxWidth()
        .height(continueBannerWidth)
    // The click lambda is rebuilt when the status, the game or the launch mode changes, so
    // resumeGame always gets current values.
    val onClick = remember(fileStatus, continuePlaying, launchMode) {
        { resumeGame(continuePlaying, fileStatus, launchMode) }
    }
    HeroBanner(
        title = title,
        subtitle = subtitle,
        note = note,
        modifier = modifier,
        onClick = if (canPlay) onClick else null,
        height = bannerHeight.value,
        subtitleStyle = continueSubtitleStyle(),
        tags = tags,
        tagSeparator = ". ",
        art = { ContinueBannerArt(continuePlaying, fileStatus, bannerHeight) },
    )
}

/**
 * Uses the compact strip only when the mode is Compact and the hero is ContinuePlaying; every
 * other case gets the full banner. Play is offered only while game.launcher holds a value.
 */
@Composable
fun builtInHeader(
    game: ShelfViewState,
    fileState: HeroContent,
    header: ComposeHeaderState
) {
    if (header == ComposeHeaderState.Compact && fileState is ContinuePlaying) {
        LibraryContinueStrip(game, fileState.game, null)
    } else {
        themeEditorCanvasInputFor(
            fileState,
            if (game.launcher.value == null) null else game::play,
            { game.setHeroFocused(it) }
        )
    }
}

/**
 * The host is keyed on the open system id, and its content lambda renders systemGames for the id
 * it is given, which may be null.
 */
@Composable
fun gameList(screenContentState: ShelfViewState) {
    val jarnScreen = screenContentState.state().openSystemId

    LibraryScreenHost(jarnScreen) { systemId ->
        systemGames(screenContentState, systemId)
    }
}

/**
 * With no selected system the title is empty. If the focused game is not in the feed, listTitle
 * hides the position.
 */
@Composable
fun gameListTitle(
    screenContentState: LibraryState,
) {
    val title = screenContentState.selectedSystem()?.name ?: ""
    val list = screenContentState.selectedFeed().items.map { it.id }

    listTitle(
        title = title,
        items = list,
        selected = screenContentState.focusedGame()?.id
    )
}

/**
 * Lays out a game feed as cards with a 0.75 aspect ratio and a width scaled by settings. onOpen is
 * the content passed through to LibraryFeedContent; systemGames supplies LibraryEmptyGames there.
 */
@Composable
fun games(
    screen: LibraryFeed<LibraryGame>,
    title: String?,
    onSelect: (LibraryGame) -> Unit,
    screenContentState: ShelfViewState,
    onOpen: @Composable () -> Unit,
    jump: LibraryJump? = null,
) {
    val cardWidth = gameTileWidth * currentLibrarySettings().gameTileScale
    val titleArt = hasTitleArt(screen)
    val pulse = rememberFocusPulse()
    LibraryFeedContent(
        feed = screen,
        gameCardWidth = cardWidth,
        aspect = 0.75f,
        onRetry = screenContentState::retry,
        onOpen = onOpen,
        content = {
            LibraryGameShelf(cardWidth, screenContentState, screen, title, onSelect, jump, titleArt, pulse)
        }
    )
}

/**
 * Renders the hero by its type. A SystemHero banner gets no click handler and shows the system's
 * game count as its note.
 */
@Composable
fun themeEditorCanvasInputFor(
    hero: HeroContent,
    onPlay: ((LibraryGame) -> Unit)?,
    onHeroFocus: (Boolean) -> Unit,
) {
    // Reports unfocused when this leaves composition, so the hero-focus flag does not stay true
    // after the banner is gone.
    DisposableEffect(Unit) {
        onDispose { onHeroFocus(false) }
    }
    when (hero) {
        is ContinuePlaying -> continuePlayingBanner(hero.game, onPlay != null, onHeroFocus)
        is SystemHero -> {
            val system = hero.system
            HeroBanner(
                title = null,
                subtitle = system.name,
                note = gameCountText(system.gameCount),
                modifier = Modifier.fillMaxWidth().height(continueBannerWidth),
                titleStyle = DefaultTypography.heroTitle,
                art = { SystemHeroArt(hero) },
            )
        }
    }
}

/**
 * With the header Off, no banner will take the pending focus request, so it is cleared. Keying on
 * both values re-checks whenever either one changes.
 */
@Composable
fun heroFocusDrop(header: ComposeHeaderState) {
    val pending = HeroFocusRequest.pending()
    LaunchedEffect(header, pending) {
        if (pending && header == ComposeHeaderState.Off) HeroFocusRequest.clear()
    }
}

@Composable
fun libraryHome(
    stage: HomeStage,
    screenContentState: ShelfViewState,
    onOpenSystem: (String) -> Unit,
    onOpenPanel: @Composable () -> Unit,
    onExit: (Boolean) -> Unit = {},
) {
    LibraryHomeEffects()
    LibraryStageFrame(stage) {
        LibraryStageContent(stage, screenContentState, onOpenSystem, onExit, onOpenPanel)
    }
}

/**
 * Shows the L1 and R1 glyphs around the title, then a 1-based position. Selecting the third of 10
 * items passes 3 and 10 to the format. indexOf gives -1 for a null or unknown selection, and the
 * position is then hidden.
 */
@Composable
fun listTitle(
    title: String,
    items: List<String>,
    selected: String?,
    positionFormat: Int = R.string.calvivio_library_game_position,
) {
    val colors = jarnColors()
    val index = items.indexOf(selected)
    Row(
        modifier = Modifier.padding(vertical = jarnSpacing().small),
        horizontalArrangement = Arrangement.spacedBy(jarnSpacing().tiny),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonGlyph(PadButton.L1)
        JarnText(title, DefaultTypography.listTitle, colors.primaryText, maxLines = 1)
        ButtonGlyph(PadButton.R1)
        if (index >= 0) {
            JarnText(
                stringResource(positionFormat, index + 1, items.size),
                jarnTypography().caption,
                colors.secondaryText,
                maxLines = 1,
            )
        }
    }
}

/**
 * Because the effect is keyed on the flag, onOrphaned runs once each time the flag becomes true,
 * not on every recomposition.
 */
@Composable
fun orphanGuard(orphaned: Boolean, onOrphaned: () -> Unit) {
    LaunchedEffect(orphaned) {
        if (orphaned) onOrphaned()
    }
}

/**
 * The count both selects the plural form and fills the format argument.
 */
@Composable
fun gameCountText(game: Int): String {
    return pluralStringResource(
        R.plurals.calvivio_library_game_count,
        game,
        game
    )
}

/**
 * Cuts the title at the first " (" and then at the first " [" and trims it, so "Game (USA) [b]"
 * becomes "Game". If nothing is left, as with " (Beta)", the input is returned unchanged.
 */
fun cleanTitle(width: String): String {
    return width.substringBefore(" (")
        .substringBefore(" [").trim().ifEmpty {
            width
        }
}

@Composable
fun systemGames(
    screenContentState: ShelfViewState,
    systemId: String?,
) {
    val state = screenContentState.state()
    // A null id or an id with no entry in the map gives an empty LibraryFeed.
    val feed = systemId?.let { state.gamesBySystem[it] } ?: LibraryFeed()
    val lastGameId = systemId?.let { state.lastGameBySystem[it] }
    // Resume on the last focused game of the system, else on its first game.
    val selectedGameId =
        feed.items.firstOrNull { it.id == lastGameId }?.id
            ?: feed.items.firstOrNull()?.id

    // The chosen id goes in as the title, and it is null when the feed is empty.
    games(
        screen = feed,
        title = selectedGameId,
        onSelect = {
            screenContentState.focusGame(systemId, it)
        },
        screenContentState = screenContentState,
        onOpen = { LibraryEmptyGames(feed) },
        jump = screenContentState.pendingJump.value?.takeIf {
            // The pending jump is used only if it targets this system and this system is the one
            // open; otherwise null is passed.
            it.systemId == systemId && screenContentState.state().openSystemId == systemId
        }
    )
}

@Composable
fun systemGrid(
    screenContentState: ShelfViewState,
    items: List<LibraryItem>,
    grid: LibraryGridGeometry,
    onSelect: (String) -> Unit,
    onOpen: (LibraryItem) -> Unit,
) {
    val libr = screenContentState.state()
    // Tile titles show only when both the user setting and the geometry allow them.
    val card = currentLibrarySettings().showTitles && grid.showTitles
    // Falls back to a fixed ratio when the geometry gives none.
    val useStableStagger = grid.aspectRatio ?: 1.3877552f
    val reduceMotion = rememberReduceMotion()

    // Focus starts at the stored focus index. The header is null when systemsHeader finds no hero,
    // and focus animation is off under reduced motion.
    LibraryFocusGrid(
        items = items,
        itemKey = LibraryItem::key,
        focusedKey = libr.focusedKey(),
        onFocusedKeyChange = onSelect,
        geometry = grid,
        initialIndex = screenContentState.focusIndex.intValue,
        header = systemsHeader(screenContentState),
        animateFocus = !reduceMotion,
        itemContent = { item ->
            SystemGridTile(item, grid, reduceMotion, screenContentState, onOpen, card, useStableStagger)
        }
    )
}

/**
 * The layout is a column: an optional continue strip, then the systems shelf filling the remaining
 * height.
 */
@Composable
fun systemShelf(
    screenContentState: ShelfViewState,
    onFocus: (String) -> Unit,
    onSelect: (LibraryItem) -> Unit,
    shelf: LibraryShelfGeometry,
    onOpen: (LibraryItem) -> Unit,
    systems: List<LibraryItem>,
) {
    val focused =
        screenContentState.state()
    // Despite its name, this holds the hero mode from settings, which is used both to look up the
    // hero and to pick the header style.
    val gridColumns =
        currentLibrarySettings().heroMode
    val onItemSelect = rememberEntryActivation(
        onSelect,
        onOpen
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The strip appears only when the hero for that mode is ContinuePlaying and
        // LocalShowHeroHeader is true.
        val stripVisible =
            (focused.hero(gridColumns) as? ContinuePlaying)?.takeIf { LocalShowHeroHeader.current }
        if (stripVisible != null) {
            Box(
                modifier = Modifier.padding(
                    start = jarnSpacing().large,
                    end = jarnSpacing().large,
                    top = jarnSpacing().medium,
                )
            ) {
                builtInHeader(screenContentState, stripVisible, gridColumns)
            }
        }

        val showTitles = currentLibrarySettings().showTitles
        val actions = screenContentState.repository().collectionActions()
        // Long press does nothing and items have no subtitle; the badge and the menu both use the
        // repository's collection actions.
        val config = ShelfConfig(
            itemKey = LibraryItem::key,
            itemTitle = LibraryItem::title,
            onActivate = onItemSelect,
            onLongPress = {},
            subtitle = { null },
            showTitles = showTitles,
            leading = { item -> ShelfItemBadge(item, actions) },
            trailing = { item -> ShelfItemMenu(item, actions) },
        )
        // Focus follows the state's focused key and focus index, and loop = false stops the shelf
        // from wrapping at its ends.
        LibraryShelf(
            systems = systems,
            kind = ShelfKind.Systems,
            config = config,
            focusedKey = focused.focusedKey(),
            onFocus = onFocus,
            modifier = Modifier.weight(1f),
            focusedIndex = screenContentState.focusIndex.intValue,
            loop = false,
            geometry = shelf
        )
    }
}

@Composable
fun systems(
    screenContentState: ShelfViewState,
    onSelect: (LibraryItem) -> Unit,
    onOpen: (LibraryItem) -> Unit,
    onFocus: @Composable () -> Unit,
) {
    val state = screenContentState.state()
    val settings = currentLibrarySettings()
    val heroMode = settings.heroMode
    val tabs = currentNavigation().tabBar
    val tileWidth = systemTileWidth * settings.systemTileScale

    // Systems tab entries: the systems, then the collections once collections are shown.
    val showSystemsTab = currentLibrarySettings().systemsTabEnabled && !tabs.editing &&
        tabs.entry(HomeTab.Systems)?.content !is SystemsTab
    // Pushes the visibility into state again only when the computed value or the state object
    // changes.
    LaunchedEffect(screenContentState, showSystemsTab) {
        screenContentState.setSystemsTabShown(showSystemsTab)
    }
    val current = screenContentState.state()
    // Rebuilt only when systems, collections or showCollections change. Collections are appended
    // only when shown and at least one system exists, so 0 systems and 3 collections give an empty
    // list.
    val entries = remember<List<LibraryItem>>(
        current.systems.items,
        current.collections.items,
        current.showCollections
    ) {
        val systemItems = current.systems.items.map { SystemListItem().apply { system = it } }
        val collectionItems =
            (if (current.showCollections && current.systems.items.isNotEmpty()) current.collections.items else emptyList())
                .map { CollectionItem(it) }
        systemItems + collectionItems
    }

    val onFocusItem = { item: LibraryItem -> screenContentState.focusItem(item) }
    val onItemSelect = rememberEntryActivation(onSelect, onOpen)
    val pulse = rememberFocusPulse()
    // Off is kept as Off, and every other mode is looked up as Compact. Any hero that is not
    // ContinuePlaying becomes null.
    val hero = state.hero(
        if (heroMode == ComposeHeaderState.Off) heroMode else ComposeHeaderState.Compact
    ) as? ContinuePlaying
    heroFocusDrop(heroMode)

    Box(modifier = Modifier.fillMaxSize()) {
        // The feed wraps the entries but takes its load state and revision from the systems alone,
        // so loading and retry follow the systems feed.
        LibraryFeedContent(
            feed = LibraryFeed(entries, state.systems.loadState, state.systems.revision),
            gameCardWidth = tileWidth,
            aspect = 1.6f,
            onRetry = screenContentState::retry,
            onOpen = { LibrarySystemsEmpty(state, onFocus) },
            content = {
                LibrarySystemsContent(
                    tabs,
                    tileWidth,
                    screenContentState,
                    hero,
                    entries,
                    onFocusItem,
                    onItemSelect,
                    onSelect,
                    onOpen,
                    pulse
                )
            }
        )
        // Drawn after the feed in the same Box, so it sits above it.
        LibraryCollectionManageHost(screenContentState)
    }
}

/**
 * Returns null when there is no hero or LocalShowHeroHeader is false, which means no header;
 * otherwise it returns a lambda that captures the hero and the mode.
 */
@Composable
fun systemsHeader(screenContentState: ShelfViewState): (@Composable () -> Unit)? {
    val mode = currentLibrarySettings().heroMode
    val hero = screenContentState.state().hero(mode)?.takeIf { LocalShowHeroHeader.current }
    if (hero == null) return null
    return { builtInHeader(screenContentState, hero, mode) }
}
