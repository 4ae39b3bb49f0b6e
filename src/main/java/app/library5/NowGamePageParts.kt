package app.library5

import android.graphics.BitmapFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.game.flow.GameFileStatus
import app.ixtelor.theme.JarnTheme
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The parts of a game's Now page (NowGameView.kt, ResumeComposables.kt) that no other file defines, as their calls
 * there use them, and the joins to the build's other versions of the game and its art.
 */

/** The page's sizes: the title art's height, the case's width and height, and how far the media peeks out beside it. */
class NowGameSizes(val titleHeight: Dp, val caseWidth: Dp, val caseHeight: Dp, val mediaPeek: Dp)

/** The hint the page shows for the element that has focus (a string resource; 0 before any). */
class NowHints {
    val hint: MutableState<Int> = mutableIntStateOf(0)
}

/** Whether the page resumes the game (autoplay), and its file's state once looked up (null meanwhile or when not resuming). */
data class NowResumeState(val resuming: Boolean, val status: GameFileStatus?)

/** One labelled row of the page's more sheet. */
data class NowMetaEntry(val label: Int, val value: String)

/** Where focus goes up from the play row (the page's exit) and the play button's own requester, when a host links them. */
class NowFocusLinks(val exit: FocusRequester, val play: FocusRequester)

val LocalNowFocusLinks = staticCompositionLocalOf<NowFocusLinks?> { null }

/** Where focus goes up from the play button when no host links it. */
val LocalNowFocusExit = staticCompositionLocalOf { FocusRequester.Default }

/** The resume controls' two layouts; the wide one from [MinWideWidth] on (a solo card's width, NowCoverShelf's). */
enum class NowResumeLayout {
    Wide,
    Narrow;

    companion object {
        val MinWideWidth = 340.dp
    }
}

/** Under a resumed game: its system's other recent games, with covers sized for the layout (NowCoverShelf's two sizes). */
@Composable
fun NowResumeControls(layout: NowResumeLayout) {
    NowAlsoRecent(if (layout == NowResumeLayout.Wide) 104f else 80f)
}

/** The game's metadata under the names the page reads. */
val JarnLibraryGame.meta: GameMetadata get() = metadata
val GameMetadata.released: String? get() = releaseDate
val GameMetadata.playtime: Long? get() = playtimeMinutes
val GameMetadata.lastPlayed: Long? get() = lastPlayedAtMs

/** The game's art under the names the page reads; its backdrop is the cover (as the now-playing page's backdrop). */
val NowGameArt.cover: String? get() = coverPath
val NowGameArt.logo: String? get() = marqueePath
val NowGameArt.media: String? get() = mediaPath
val NowGameArt.backdrop: String? get() = coverPath
val NowGameArt.ready: Boolean get() = isLoaded

/** The facts plate's data for [meta] (NowGameFacts.java's toPlateData, not yet compiled: blank, zero and "0" values left out). */
fun nowFacts(meta: GameMetadata): GameFacts = GameFacts(
    meta.genre?.trim()?.takeIf { it.isNotEmpty() },
    NowGameFacts.extractYear(meta.releaseDate),
    meta.players?.trim()?.takeIf { it.isNotEmpty() && it != "0" },
    meta.playtimeMinutes?.takeIf { it > 0 },
    meta.lastPlayedAtMs?.takeIf { it > 0 },
    meta.rating?.trim()?.takeIf { it.isNotEmpty() },
)

/** The facts plate (NowGameFacts.java's NowFactsPlate): genre, year and players, then play time, last played and rating, each in the plate's words. */
@Composable
fun NowFacts(facts: GameFacts, modifier: Modifier?) {
    if (facts == GameFacts(null, null, null, null, null, null)) return
    val identity = listOfNotNull(facts.genre, facts.year, facts.players?.let { NowGameFacts.playersText(it) })
    val stats = listOfNotNull(
        facts.playtimeMinutes?.let { formatPlaytime(it) },
        facts.lastPlayedAtMs?.let { androidx.compose.ui.res.stringResource(brian.home.R.string.calvivio_library_last_played, formatLastPlayed(it)) },
        facts.rating?.let { androidx.compose.ui.res.stringResource(brian.home.R.string.calvivio_now_rating, it) },
    )
    androidx.compose.foundation.layout.Column((modifier ?: Modifier).fillMaxWidth()) {
        if (identity.isNotEmpty()) app.editor.JarnText(identity.joinToString(", "), JarnTheme.type.body, JarnTheme.colors.textHigh, maxLines = 1)
        if (stats.isNotEmpty()) app.editor.JarnText(stats.joinToString(" · "), JarnTheme.type.body, JarnTheme.colors.textMid)
    }
}

/** Play time as hours from 60 minutes on, else minutes. */
@Composable
fun formatPlaytime(minutes: Long): String = playtimeText(minutes)

/** The day a game was last played. */
@Composable
fun formatLastPlayed(ms: Long): String = formatDate(ms)

/** The width over the height of [size], kept within 0.6-1.6; 0.8 for a size not known. */
fun aspectRatioOf(size: IntSize?): Float =
    if (size != null && size.width > 0 && size.height > 0) (size.width.toFloat() / size.height).coerceIn(0.6f, 1.6f) else 0.8f

/** The pixel size of the image file at [path], read from its header; null while reading, for no path or an unreadable file. */
@Composable
fun rememberImageSize(path: String?): IntSize? {
    val size by produceState<IntSize?>(null, path) {
        value = path?.let {
            withContext(Dispatchers.IO) {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(it, options)
                IntSize(options.outWidth, options.outHeight).takeIf { s -> s.width > 0 && s.height > 0 }
            }
        }
    }
    return size
}

/** The first of [urls] that loads, scaled and placed in the box; [fallback] when none does. */
@Composable
fun NowImage(
    urls: List<String>,
    contentScale: ContentScale,
    alignment: Alignment = Alignment.Center,
    fallback: (@Composable () -> Unit)? = null,
) {
    val failed = remember(urls) { mutableIntStateOf(0) }
    val url = urls.getOrNull(failed.intValue)
    if (url == null) {
        fallback?.invoke()
        return
    }
    AsyncImage(
        model = url,
        contentDescription = null,
        contentScale = contentScale,
        alignment = alignment,
        onError = { failed.intValue++ },
        modifier = Modifier.fillMaxSize(),
    )
}

private object NowReadyKey

/** Tells the Now panel's reveal whether the page's art is ready to show. */
@Composable
fun ReportNowReady(ready: Boolean) {
    val registry = LocalRevealState.current
    SideEffect { registry?.stateMap?.set(NowReadyKey, ready) }
}

/** A shade at the top of the page once it is scrolled, so the scrolled-away content fades under the header. */
@Composable
fun NowScrollFade(scrollState: ScrollState) {
    if (scrollState.value == 0) return
    Box(
        Modifier.fillMaxWidth().height(JarnTheme.space.md)
            .background(Brush.verticalGradient(listOf(JarnTheme.colors.scrim, Color.Transparent))),
    )
}

/** The resume row's answer to a press: play the game, or show that its file is missing. */
enum class ResumeActionKind { Play, ShowMissing }
