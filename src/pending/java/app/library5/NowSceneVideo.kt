/*
 * Plays a looping, silent-until-allowed preview video for the resumable game behind a Compose box.
 * NowSceneVideo picks the game from an undismissed GameResume marker and checks the settings, the
 * preview level, the lifecycle and the screen state before handing off to NowGameVideo.
 * NowGameVideoFor resolves which path may play, clearing it when a sheet covers the video, when
 * the path failed earlier, when the mode is not Actions, or when the resume generation moved on,
 * and it keeps the last path shown while the video fades out. NowVideoPlayer builds one ExoPlayer
 * and view tree per path and crop mode and fades them in once playback is Ready. It sets the
 * volume from the mute flag and the audio gate, and it records failed paths so NowGameVideoFor
 * skips them afterwards.
 */
@file:JvmName("NowSceneVideo")
package app.library5

import android.hardware.display.DisplayManager
import android.net.Uri
import android.view.Display
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import app.actions.GameVideosRepository
import app.actions.PlayerListener
import app.actions.VideoState
import app.audio.AudioGateStore
import app.game.flow.CompanionMode
import app.game.flow.LaunchState
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.MotionToken
import app.launcher.FrontendUtils
import app.shell.util.rememberNowGameArt
import app.spotlight.SpotlightState
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import sheet.ModifierHolderLambda
import wallpaper.rememberVideoPreviewCanPlay

/**
 * A null default means no cover is tracked, and NowVideoSheetReport then does nothing.
 */
val LocalCoveredState =
    staticCompositionLocalOf<FlagController?> { null }

@Composable
fun NowGameVideo(
    boxScope: BoxScope,
    gameId: String,
    gamePath: String?,
    canPlay: Boolean,
    repo: GameVideosRepository,
    muted: Boolean,
    crop: Boolean,
    alpha: AlphaController? = null,
    showRadio: Boolean = true
) {
    // Keying on the game id drops all remembered state for the previous game: its generation ref,
    // its fading path and its player.
    key(gameId) {
        NowGameVideoFor(boxScope, gameId, gamePath, canPlay, repo, muted, crop, alpha, showRadio)
    }
}

@Composable
private fun NowGameVideoFor(
    boxScope: BoxScope,
    gameId: String,
    gamePath: String?,
    canPlay: Boolean,
    repo: GameVideosRepository,
    muted: Boolean,
    crop: Boolean,
    alpha: AlphaController?,
    showRadio: Boolean
) {
    // Once the generation moves on while playback is allowed, the video stays held back.
    val resumeGen = GameEvents.resumeModel.generation.intValue
    val genRef = remember(gameId) { mutableIntStateOf(resumeGen) }
    // While playback is blocked, the stored generation keeps following the live one, so allowing
    // playback again starts in sync. For example, with 3 stored and a bump to 4 while playing, the
    // video stays hidden until canPlay goes false, which syncs the ref to 4.
    if (!canPlay) SideEffect { genRef.intValue = resumeGen }
    if (!canPlay || resumeGen != genRef.intValue) return
    // Paths that NowVideoPlayer saw fail are kept in this set and never get another player.
    val sharedSelected = gamePath != null && SharedSelectionState.sharedSelections.contains(gamePath)
    val effectivePath = if (gamePath == null || sharedSelected ||
        LocalCoveredState.current?.covered?.value == true ||
        LaunchState.mode.value != CompanionMode.Actions
    ) null else gamePath
    // Sound is claimed only while a path would actually play unmuted.
    FrontendUtils.NowVideoSoundClaim(gameId, effectivePath != null && !muted)

    // produceState sets the value from a coroutine, so after effectivePath changes, the value lags
    // behind by at least one composition.
    val path by produceState<String?>(null, effectivePath) { value = effectivePath }
    // A value that has not caught up yet counts as not armed, so a stale path is never treated as
    // requested.
    val armedPath = path.takeIf { it == effectivePath }
    val jarnMotion = JarnTheme.motion
    // The hold time matches the releaseSpring spec that NowVideoPlayer uses to fade out.
    val fadeMs = jarnMotion.releaseSpring.durationMillis
    // Keeps the last shown path alive while the video fades out.
    val displayPathRef = remember { mutableStateOf<String?>(null) }
    SideEffect { if (armedPath != null) displayPathRef.value = armedPath }
    // If a path is armed again before the delay ends, the effect restarts and the kept path is not
    // cleared.
    LaunchedEffect(armedPath) {
        if (armedPath == null) {
            delay(fadeMs)
            displayPathRef.value = null
        }
    }
    val shownPath = armedPath ?: displayPathRef.value
    if (shownPath == null) return
    // A new path or crop mode gets a new player. While fading, isRequested is false, so the old
    // player animates to zero.
    key(shownPath, crop) {
        NowVideoPlayer(boxScope, repo, shownPath, shownPath == armedPath, muted, crop, alpha, showRadio)
    }
}

@Composable
fun NowSceneVideo(
    boxScope: BoxScope,
    marker: Marker4,
    video: VideoPreviewSettings,
    alpha: AlphaController? = null
) {
    FrontendUtils.NowVideoSoundMode(video)
    // Only an undismissed GameResume marker yields a game. Every other marker type ends here.
    val game = (marker as? GameResume)
        ?.takeIf { !it.dismissed }?.game
    if (game == null || !video.enabled || SpotlightState.isVisible) return
    val repo = GameVideosComposables.rememberGameVideos() ?: return
    val canPlay = rememberNowVideoCanPlay()
    // The art lookup runs only when playback is allowed.
    val gamePath = if (!canPlay) null else rememberNowGameArt(game).videoPath
    NowGameVideo(boxScope, game.id, gamePath, canPlay, repo, video.muted, video.crop, alpha, showRadio = false)
}

@Composable
private fun NowVideoPlayer(
    boxScope: BoxScope,
    repo: GameVideosRepository,
    path: String,
    isRequested: Boolean,
    muted: Boolean,
    crop: Boolean,
    alpha: AlphaController?,
    showRadio: Boolean
) {
    val ctx = LocalContext.current
    // The player, views and state flow are built once per repo, path and crop, and the
    // DisposableEffect below releases them.
    val state = remember(repo, path, crop) {
        VideoState().apply {
            val exoPlayer = ExoPlayer.Builder(ctx.applicationContext).build().also {
                // The single item loops, and the player starts muted. The volume is raised only by
                // the soundOn effect.
                it.repeatMode = Player.REPEAT_MODE_ONE
                it.volume = 0f
            }
            player = exoPlayer
            val texture = TextureView(ctx)
            textureView = texture
            val aspectLayout = AspectRatioFrameLayout(ctx).also { aspect ->
                aspect.resizeMode = if (crop) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                else AspectRatioFrameLayout.RESIZE_MODE_FIT
                aspect.addView(texture, FrameLayout.LayoutParams(-1, -1))
            }
            aspectRatioLayout = aspectLayout
            val playback = MutableStateFlow(ImageLayoutNode.Loading)
            playbackState = playback
            container = FrameLayout(ctx).also {
                // Clipping keeps the zoomed texture inside the container's bounds.
                it.setClipChildren(true)
                it.addView(aspectLayout, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
            }
            mediaState = playback.asStateFlow()
            val playerListener = PlayerListener().also { it.holder = this }
            listener = playerListener
            val uri = if (path.isBlank()) null
                else if (path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
            if (uri == null) {
                playback.value = ImageLayoutNode.Failed
            } else {
                exoPlayer.addListener(playerListener)
                exoPlayer.setVideoTextureView(texture)
                exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                exoPlayer.playWhenReady = true
                exoPlayer.prepare()
            }
        }
    }
    // The player is released when this state leaves composition, which also happens when the key
    // changes.
    DisposableEffect(state) { onDispose { state.player?.release() } }
    val playback by state.mediaState.collectAsState()
    // Both conditions are needed, so a player that is still Ready but fading out reports not
    // ready.
    val isReady = isRequested && playback == ImageLayoutNode.Ready
    if (showRadio) NowVideoVisibility.nowVideoVisibilityReport(isReady)
    // The backdrop is reported only in fit mode, where letterbox bars can show.
    NowVideoBackdrop.NowVideoBackdropReport(alpha, !crop && isReady)
    val gate = AudioGateStore.gate.collectAsState().value
    // Sound needs the video unmuted, ready and the audio gate clear.
    val soundOn = !muted && isReady && gate.isClear
    LaunchedEffect(state, soundOn) { state.player?.volume = if (soundOn) 1f else 0f }
    LaunchedEffect(playback) {
        // A failure puts the path in the shared set, which makes NowGameVideoFor clear it on its
        // next composition.
        if (playback == ImageLayoutNode.Failed) SharedSelectionState.sharedSelections.add(path)
    }

    val jarnMotion2 = JarnTheme.motion
    val targetAlpha = if (isReady) 1f else 0f
    // The fade in uses settleSpring and the fade out uses releaseSpring.
    val fade by animateFloatAsState(
        targetAlpha,
        MotionToken.toAnimationSpec(
            if (isReady) jarnMotion2.settleSpring
            else jarnMotion2.releaseSpring
        ),
        label = "NowVideoAlpha"
    )
    // The factory reuses the remembered container, so recomposition never rebuilds the view tree.
    AndroidView(
        factory = { state.container },
        modifier = with(boxScope) { Modifier.matchParentSize() }.testTag("now_video").graphicsLayer { this.alpha = fade }
    )
}

@Composable
fun NowVideoSheetReport(sheetVisible: ModifierHolderLambda) {
    val coveredState = LocalCoveredState.current ?: return
    // derivedStateOf makes this composable recompose only when the visibility value itself
    // changes.
    val stateRef = remember(sheetVisible) {
        derivedStateOf { sheetVisible.isVisible }
    }
    val covered = stateRef.value
    DisposableEffect(coveredState, covered) {
        coveredState.covered.value = stateRef.value
        // Leaving composition resets covered to false, so a removed sheet never leaves the video
        // hidden.
        onDispose { coveredState.covered.value = false }
    }
}

@Composable
internal fun rememberNowVideoCanPlay(): Boolean {
    val playableByLevel = rememberVideoPreviewCanPlay()
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Returning early here skips the display tracking whenever the level or the lifecycle (below
    // STARTED) forbids playback.
    if (!playableByLevel.value || !lifecycleState.value.isAtLeast(Lifecycle.State.STARTED)) return false

    // Tracks whether the view's display is switched on.
    val view = LocalView.current
    val screenOnState = remember(view) {
        // A view with no display counts as screen off.
        mutableStateOf(view.display?.state == Display.STATE_ON)
    }
    DisposableEffect(view) {
        val displayManager = view.context.getSystemService(DisplayManager::class.java)
        val displayListener = object : DisplayManager.DisplayListener {
            override fun onDisplayAdded(displayId: Int) {}

            override fun onDisplayRemoved(displayId: Int) {}

            override fun onDisplayChanged(displayId: Int) {
                val display = view.display
                // Changes to other displays are ignored.
                if (display != null && display.displayId == displayId) {
                    screenOnState.value = display.state == Display.STATE_ON
                }
            }
        }
        // A null handler delivers the callbacks on the calling thread's looper.
        displayManager?.registerDisplayListener(displayListener, null)
        onDispose { displayManager?.unregisterDisplayListener(displayListener) }
    }
    return screenOnState.value
}
