/*
 * Resolves what art the canvas stage shows for the selected library entry, fetching scraped media
 * for local games, and provides art-type lists, string labels and a fit rule for art items.
 */
package app.canvas

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.launcher2.ArtKind
import app.launcher2.GameImageType
import core.artScraperOf
import brian.home.R
import app.library5.LibraryThemeListDefaults
import library.NowSceneArtEmpty
import library.NowSceneArtLoading
import library.NowSceneArtLocal
import library.NowSceneArtRemote
import library.NowSceneArtUnavailable
import app.launcher.model.ContentScale2
import app.launcher.model.EsdeArtItem
import stage.SearchStageState

/**
 * Seven art kinds in a fixed order.
 */
internal val defaultArtTypes: List<ArtKind> = listOf(
    ArtKind.Cover,
    ArtKind.Miximage,
    ArtKind.Screenshot,
    ArtKind.Titlescreen,
    ArtKind.Fanart,
    ArtKind.Marquee,
    ArtKind.PhysicalMedia,
)

internal val allArtTypes: ArrayList<GameImageType> = GameImageType.artTypes()

// Keyed by the position of the art type; types without a label map to null.
@StringRes
internal fun getArtLabelRes(type: GameImageType): Int? = when (type.ordinal) {
    // Ordinals 0 and 1, and any above 8, fall to the else branch and yield null.
    2 -> R.string.calvivio_game_art_screenshot
    3 -> R.string.calvivio_game_art_fanart
    4 -> R.string.calvivio_game_art_titlescreen
    5 -> R.string.calvivio_game_art_cover
    6 -> R.string.calvivio_game_art_physical
    7 -> R.string.calvivio_game_art_marquee
    8 -> R.string.calvivio_game_art_mixed
    else -> null
}

@Composable
internal fun rememberCanvasStageArt(stage: SearchStageState, selection: CanvasSelection): CanvasStageArt? {
    val nowState = LibraryThemeListDefaults.defaults.artSource.artStateFor(stage.entryPath(), stage.systemName)
    val context = LocalContext.current
    val scraper = remember(context) { artScraperOf(context) }
    // Checked on every call; any EsdeArtItem on the canvas enables the media fetch.
    val target = selection.layout.items.any { it is EsdeArtItem }
    // Media is only fetched for a local game while an art item is on the canvas.
    val gameKey = (nowState as? NowSceneArtLocal)?.game?.id?.takeIf { target }
    // Survives gameKey changes, so the held result may belong to a previous game until the next
    // fetch lands.
    var lookup by remember { mutableStateOf<CanvasArtLookup?>(null) }
    LaunchedEffect(scraper, gameKey) {
        // An early return leaves the previous lookup in place.
        if (scraper == null || gameKey == null) return@LaunchedEffect
        lookup = CanvasArtLookup(gameKey, scraper.fetchMedia(gameKey))
    }
    return when (nowState) {
        is NowSceneArtLocal -> {
            val game = nowState.game
            val loading = scraper != null && gameKey != null
            // A result for another game is ignored, so media stays empty and unavailable stays
            // true while a fetch for this game is expected.
            val current = lookup?.takeIf { it.gameKey == game.id }
            CanvasStageArt(
                systemId = game.systemId,
                thumbnailPath = game.artPath,
                media = current?.media.orEmpty(),
                unavailable = loading && current == null,
            )
        }
        is NowSceneArtRemote -> {
            val item = nowState.item
            // Remote entries get no scraped media but carry their color.
            CanvasStageArt(
                systemId = item.systemId,
                thumbnailPath = item.artPath,
                color = item.color,
            )
        }
        is NowSceneArtUnavailable -> null
        is NowSceneArtLoading -> null
        NowSceneArtEmpty -> null
    }
}

/**
 * Example: choosing Marquee for an item whose resolved type is Cover forces FIT; any other type,
 * or an item already resolving to Marquee, keeps its contentScale.
 */
internal fun EsdeArtItem.withArtFit(type: GameImageType) = copy(
    imageType = type,
    contentScale = if (type != GameImageType.Marquee || resolvedImageType == GameImageType.Marquee) contentScale else ContentScale2.FIT,
)
