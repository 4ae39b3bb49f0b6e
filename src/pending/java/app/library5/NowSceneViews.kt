/*
 * Builds the "now" scene as stacked layers: scene art, video preview, a bottom gradient shade and
 * then the caller's content. NowScene creates a FlagController, shared through LocalCoveredState,
 * and a StateHolder, which both the art and the video preview receive. The art reads the holder's
 * state and blurs and tints itself while the preview covers it. Art paths come from theme defaults
 * plus system art for a SystemItem, or from an async loader for a GameResume. The last paths and
 * wall are held so something stays on screen between loads.
 */
@file:JvmName("NowSceneViews")
package app.library5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme3.ThemeArt
import settings.currentSettings
import app.ixtelor.theme.JarnTheme
import theme.floatSpecOf
import util.isArtDownloadAllowed
import util.pathsOf

@Composable
fun BoxScope.NowBottomShade() {
    val base = JarnTheme.colors.background
    // The brush is rebuilt only when the background colour changes: transparent down to 38% of the
    // height, then reaching 72% alpha at the bottom.
    val brush = remember(base) {
        Brush.verticalGradient(
            0.38f to Color.Transparent,
            0.62f to base.copy(alpha = 0.34f),
            1.0f to base.copy(alpha = 0.72f),
        )
    }
    Box(Modifier.matchParentSize().background(brush))
}

@Composable
fun NowScene(
    marker: Marker4,
    system: JarnSystemNow?,
    video: VideoPreviewSettings,
    content: @Composable BoxScope.() -> Unit,
) {
    // Both holders are remembered so the same instances survive recomposition and stay shared
    // between siblings.
    val coveredState = remember { FlagController() }
    val videoState = remember { StateHolder() }

    CompositionLocalProvider(LocalCoveredState provides coveredState) {
        // Children draw in order, so the shade sits over art and preview, and content sits over
        // everything.
        Box {
            NowSceneArt(marker, system, videoState)
            NowVideoPreview(video, coveredState, videoState)
            NowBottomShade()
            content()
        }
    }
}

@Composable
fun BoxScope.NowSceneArt(
    marker: Marker4,
    system: JarnSystemNow?,
    videoState: StateHolder,
) {
    val sceneArtEnabled = currentSettings().showSceneArt
    // Null means nothing to show and is reported as false. Markers left on this default show no
    // art and are reported as false as well.
    var paths: List<String>? = emptyList()
    when (marker) {
        NoNowState, is NowSceneArtUnavailable, is CollectionItem2 -> Unit
        is SystemItem -> if (sceneArtEnabled) {
            val themeSource = ThemeArt.defaultSceneArt(marker.system)
            // Candidates keep this priority order, blanks are dropped and distinct keeps the first
            // of any duplicates.
            paths = listOfNotNull(
                themeSource.systemId,
                themeSource.defaults,
                system?.sceneArtPath
            ).filter { !it.isBlank() }.distinct()
            // Null, unlike an empty list, lets rememberHeldPaths fall back to the previously shown
            // paths.
            if (paths.isEmpty() && (system == null || !system.showWall)) {
                paths = null
            }
        }
        is GameResume -> {
            val art = rememberNowSceneArt(marker.game)
            // The loaded art is used only if its gameId matches, since the produced value can
            // still belong to an earlier game.
            paths = art?.takeIf { it.gameId == marker.game.id }
                ?.let { loaded -> pathsOf(loaded.paths).filter { !it.isBlank() } }
        }
    }

    val heldKey = (marker as? GameResume)?.let { artKey(it) }
    val shownPaths = rememberHeldPaths(paths, heldKey)
    val heldWall = rememberHeldWall(system)

    val showWall = when (marker) {
        NoNowState, is NowSceneArtUnavailable, is CollectionItem2 -> false
        is SystemItem -> sceneArtEnabled
        is GameResume -> true
    }
    // For example, a SystemItem with scene art disabled keeps the empty list, but showWall is
    // false, so this reports false.
    ReportSceneArt(paths != null && showWall)
    val wall = if (showWall) heldWall else null

    // Blurs and tints the art while the video preview covers it.
    var backdrop: Modifier = Modifier.matchParentSize()
    val covered = videoState.state.value
    val motion = JarnTheme.motion
    // Animates between 0 and 1, snapping instantly when reduced motion is on.
    val coverFraction by animateFloatAsState(
        targetValue = if (covered) 1f else 0f,
        animationSpec = if (motion.reduceMotion) {
            snap()
        } else if (covered) {
            floatSpecOf(motion.fadeIn)
        } else {
            floatSpecOf(motion.fadeOut)
        },
        label = "NowVideoBackdrop"
    )
    // At exactly 0 no blur or tint is added; at 0.5 the tint alpha is 0.225 and the blur is half
    // of NowBackdropBlurRadius.
    if (coverFraction != 0f) {
        val tint = JarnTheme.colors.background.copy(alpha = coverFraction * 0.45f)
        backdrop = backdrop
            .blur(coverFraction * NowBackdropBlurRadius, BlurredEdgeTreatment.Rectangle)
            .drawWithContent {
                // Drawing the tint after the content lays it over the art.
                drawContent()
                drawRect(tint)
            }
    }

    Box(modifier = backdrop) {
        NowArtLayer(shownPaths, key = heldKey) {
            NowSceneWall(wall)
        }
    }
}

@Composable
private fun rememberNowSceneArt(game: Game): NowArt? {
    val loader = NowArtService.loader()
    val allowDownload = isArtDownloadAllowed()
    // Starts at null and reloads whenever the loader, game id or download permission changes.
    return produceState<NowArt?>(null, loader, game.id, allowDownload) {
        value = loader.load(game, allowDownload)
    }.value
}

// Keeps the last shown paths so the art stays while the next set is loading.
@Composable
private fun rememberHeldPaths(paths: List<String>?, key: String?): List<String>? {
    val held = remember { mutableStateOf<HeldPaths?>(null) }
    // New paths win. Otherwise held paths are reused only if they were stored without a key or
    // under the same key; held under "a" while the key is "b" gives null.
    val result = paths ?: held.value?.takeIf { it.key == null || it.key == key }?.paths
    // Runs after a successful composition, so only paths that were actually shown are held.
    SideEffect {
        if (result != null) held.value = HeldPaths(key, result)
    }
    return result
}

// Keeps the last wall so it stays while no system wall is available.
@Composable
private fun rememberHeldWall(system: JarnSystemNow?): NowWall? {
    val held = remember { mutableStateOf<NowWall?>(null) }
    val source = if (system == null || !system.showWall) null else system
    // The wall is rebuilt only when the source system changes, with one tile per game from its box
    // art and title.
    val wall = remember(source) {
        source?.let { s ->
            NowWall(s.id, s.games.map { WallTile(it.game.boxArt, it.game.title) })
        }
    }
    SideEffect {
        if (wall != null) held.value = wall
    }
    // Falls back to the last held wall when no system wall is currently available.
    return wall ?: held.value
}
