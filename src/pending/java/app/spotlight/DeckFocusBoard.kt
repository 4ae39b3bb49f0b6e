package app.spotlight

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.bridge.AppHelpers
import app.editor.DrawerState
import app.input.ActionType
import app.input.JarnInputHint
import app.input.KeyBindingTable
import app.ixtelor.theme.blend
import app.ixtelor.theme.contrastRatio
import app.library.GameRepository
import app.library.VisibleList
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryHeldArt
import app.library5.LibraryNowPanels
import app.library5.LibraryThemeListDefaults
import app.library5.NowGameVideoFor
import app.library5.rememberNowVideoCanPlay
import app.library5.rememberVideoHooks
import app.shell.util.ComposeUiHelpers
import app.util2.CommonUtils
import java.io.File
import brian.home.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/** Select handler bound while the spotlight art is not loaded. */
internal val defaultPool: () -> Unit = {}

/**
 * Holds the shared spotlight cover for as long as this call stays in composition.
 */
@Composable
internal fun HoldSpotlightCover() {
    val holder = remember { Any() }
    // A remembered identity per call, so each holdCover is paired with exactly one releaseCover,
    // even when several holders overlap.
    DisposableEffect(holder) {
        SpotlightState.holdCover(holder)
        onDispose { SpotlightState.releaseCover(holder) }
    }
}

/**
 * Publishes [item] from [source] as the deck button to refocus when spotlight closes,
 * and clears it again when [source] leaves composition.
 */
@Composable
internal fun PublishDeckFocus(source: PopupOwner, item: LibraryItem) {
    // Runs after every successful composition, so the most recently composed deck button owns the
    // focus. Writing here keeps the state write out of composition itself.
    SideEffect { SpotlightStateHolder.focus.value = DeckFocus(source, item) }
    DisposableEffect(source) {
        onDispose {
            // Clear only while this source still owns the focus. A button that published after
            // this one must not be wiped when this one leaves.
            if (SpotlightStateHolder.focus.value?.source == source) {
                SpotlightStateHolder.focus.value = null
            }
        }
    }
}

/**
 * Spotlight backdrop for a game: its held art plus the game video on top.
 */
@Composable
fun BoxScope.SpotlightGameBackdrop(game: LibraryGame, videoEnabled: Boolean) {
    val images = rememberSpotlightGamePaths(game)
    LibraryHeldArt(images, artKey = game.id)
    SpotlightGameVideo(game, videoEnabled)
}

/** Loads the backdrop images for [game]; null until the images for this game are ready. */
@Composable
private fun rememberSpotlightGamePaths(game: LibraryGame): List<Any?>? {
    val deckFactory = LibraryThemeListDefaults.defaults.itemSource()
    val canLoad = CommonUtils.rememberJarnArtCanLoad()
    val gameId = game.id
    // Restarts whenever the item source, the game or the load permission changes. Each result is
    // tagged with the game it was loaded for.
    val imagePair by produceState<Pair<String, List<Any?>?>?>(null, deckFactory, gameId, canLoad) {
        value = game.id to deckFactory.imagesFor(game, canLoad)
    }
    // Drop a result that still belongs to the previous game.
    return imagePair?.takeIf { it.first == game.id }?.second
}

/**
 * Spotlight foreground for a game: the title, the system name and the meta chips.
 */
@Composable
fun BoxScope.SpotlightGameForeground(game: LibraryGame, palette: SpotlightPalette, metaItems: List<Any?>) {
    val libraryGame = game
    val art = ComposeUiHelpers.rememberNowGameArt(libraryGame)
    val gameTitle = libraryGame.title
    val systemTitle = run {
        val id2 = libraryGame.systemId
        val systems2 = LibraryThemeListDefaults.defaults.systemsState().systems.items
        systems2.firstOrNull { it.id.equals(id2, ignoreCase = true) }?.displayName ?: id2
    }
    // The focus accent can vanish into the scrim on some art, so the title
    // falls back to plain text.
    val textColor = remember(palette) {
        val floor = blend(palette.artScrim, Color.Black)
        if (contrastRatio(palette.focus, floor) < 3.0) palette.textHigh else palette.focus
    }
    val latestValid = LibraryNowPanels.tallaRa(libraryGame.metadata)
    GameForegroundContent(
        SpotlightHeroModel(
            gameTitle = gameTitle,
            systemTitle = systemTitle,
            titleColor = textColor,
            slot = metaItems,
            metaChips = latestValid,
            aged = false,
        )
    ) {
        SpotlightGameDetails(libraryGame, art)
    }
}

/**
 * Plays the game's video over the spotlight backdrop when video can play and is enabled.
 */
@Composable
fun BoxScope.SpotlightGameVideo(game: LibraryGame, videoEnabled: Boolean) {
    // Without video hooks nothing is drawn, not even a paused frame.
    val hooks = rememberVideoHooks() ?: return
    val canPlay = rememberNowVideoCanPlay() && videoEnabled
    val videoPath = if (canPlay) ComposeUiHelpers.rememberNowGameArt(game).videoPath else null
    NowGameVideoFor(
        gameId = game.id,
        videoPath = videoPath,
        canPlay = canPlay,
        hooks = hooks,
        playAudio = true,
        keepLastFrame = true,
        playMusic = false,
    )
}

/**
 * Resolves a [Game] into the richer [LibraryGame] media needs: match it in the new-games
 * list first, then build a [LibraryGame] for just that one.
 */
internal suspend fun resolveGameMedia(repo: GameRepository, game: Game): LibraryGame? {
    val newGames = repo.newGames.first().items
    val key = game.path
    val stripped = key.removePrefix("./")
    val sameSystem = newGames.filter { it.systemId.equals(game.systemId, ignoreCase = true) }
    // Exact match first: the absolute path, or the relative path with a leading "./" removed, so
    // "./roms/a.zip" matches "roms/a.zip". Only then fall back to the bare file name within the
    // same system. With no match the result is null.
    val hit = sameSystem
        .find { it.absolutePath == key || it.relativePath.removePrefix("./") == stripped }
        ?: sameSystem.find { File(it.relativePath).name == File(stripped).name }
        ?: return null
    val listState = VisibleList(listOf(hit), hiddenCount = 0)
    val liveList = repo.toStateFlow(flowOf(listState))
    return liveList.first().items.firstOrNull()?.let(AppHelpers::toGameMedia)
}

/**
 * Binds the Context action. Outside spotlight it only binds [id] when there is one; inside
 * spotlight Select toggles the art view once the art is loaded, with a matching label.
 */
internal fun showHoldHint(table: KeyBindingTable, id: Int?, onHold: () -> Unit) {
    // Outside spotlight, a null id leaves Context unbound.
    if (!SpotlightState.isVisible) {
        if (id != null) {
            table.bind(ActionType.Context, id, onHold = onHold)
        }
        return
    }
    val loaded = SpotlightState.loadingState.value
    table.bind(
        ActionType.Context, id,
        selectHandler = if (loaded) SpotlightState::toggleArtView else defaultPool,
        labelRes = if (loaded) {
            // The labels must stay in step with the Select hint in hintsFor.
            if (SpotlightState.expandedState.value) R.string.calvivio_spotlight_hint_hold_show_details
            else R.string.calvivio_spotlight_hint_hold_hide_details
        } else {
            null
        },
        onHold = onHold,
    )
}

/** Spotlight art for [app], seeded from [PaletteCache] so a cached entry paints at once. */
@Composable
fun rememberSpotlightAppArt(app: AppEntry): SpotlightAppArt? {
    val context = LocalContext.current
    val ck = PaletteCache.cacheKey(app)
    // A cached entry seeds the initial value, so a repeat visit paints before the load below
    // finishes.
    val cached = PaletteCache.cache[PaletteCache.cacheKey(app)]
    val starter = if (cached != null) ck to cached else null
    val all by produceState(starter, app) {
        val art = loadSpotlightAppArt(context, app)
        // Writes the fresh art back so the next composition for this key starts from it.
        PaletteCache.cache[ck] = art
        value = ck to art
    }
    // produceState keeps its last value when [app] changes, so a result tagged with the previous
    // key is dropped instead of painting the wrong app.
    return all?.takeIf { it.first == ck }?.second
}

/**
 * Resolves [game] into its [LibraryGame], starting from the cached value when there is one.
 */
@Composable
fun rememberSpotlightGame(game: Game): LibraryGame? {
    val surface = game.key
    val context = LocalContext.current
    val library = remember(context) { AppHelpers.getLibraryData(context) }
    val cached = BitmapCache.cache[surface] as LibraryGame?
    val all by produceState(cached?.let { surface to it }, game, library) {
        val loaded = resolveGameMedia(library, game)
        // A failed resolve leaves the old value; the key check below then returns null for the new
        // game instead of the previous one.
        if (loaded != null) {
            BitmapCache.cache[surface] = loaded
            value = surface to loaded
        }
    }
    return all?.takeIf { it.first == surface }?.second
}

/** What to hint for the focused [item]; empty when there is nothing to open. */
internal fun hintsFor(item: LibraryItem, expanded: Boolean): List<JarnInputHint> {
    val drawerButton = when (item) {
        is AppEntry -> R.string.calvivio_hint_open
        is Game -> R.string.calvivio_hint_play
        EmptySlot -> null
    }
    if (drawerButton != null) {
        val primary = JarnInputHint(DrawerState.A, drawerButton)
        // Only games get the Select hint; apps show just the open action.
        if (item !is Game) {
            return listOf(primary)
        }
        return listOf(
            primary,
            JarnInputHint(
                DrawerState.Select,
                if (expanded) R.string.calvivio_spotlight_hint_hold_show_details
                else R.string.calvivio_spotlight_hint_hold_hide_details
            )
        )
    }
    return emptyList()
}
