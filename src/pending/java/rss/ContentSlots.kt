/*
 * Composes the RSS reader that is shown on the stage. RssStageHost reads the active reader state
 * and a controller for the context, and RssReaderPanel then picks either the video panel or the
 * article panel for the item. The article panel combines the playback service's flows into one
 * RssPlaybackState. From it the panel decides whether the item is the one being played and whether
 * its button plays or pauses, and it builds key bindings for gliding scroll, select, back and, for
 * the current item only, seeking. The video panel builds an ExoPlayer with a PlayerView for each
 * controller and media URL, mirrors the player's state into Compose state and releases the player
 * when the panel leaves composition. Both panels capture keys through JarnKeyHandler and share
 * defineSeekActions for left and right.
 */
package rss

import android.graphics.Color
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import focus.JarnGlideScroll
import input.JarnKeyHandler
import input.KeyAction
import input.KeyBindings
import input.KeyCapture
import brian.home.R
import kotlinx.coroutines.flow.combine
import locator.rssControllerFor
import player.ExoRssVideoPlayer
import player.RssControllerImpl
import player.VideoPlayerListener
import rsscore.isSameItem
import rsscore.rememberRssPlayback
import stage.StageHostState
import theme.JarnTypography
import theme.LocalJarnColors
import theme.LocalJarnMotion
import theme.LocalJarnSpace
import util.findActivity

/** Distance scrolled by one key press in the article panel. */
val ArticleScrollStep: Dp = 160.dp

/** Upper bound for the height of an article's image. */
val ArticleImageMaxHeight: Dp = 220.dp

/**
 * Reader panel: shows the video player for video items and the article panel otherwise.
 */
@Composable
fun RssReaderPanel(
    controller: RssController,
    state: RssReaderState
) {
    val item = state.item
    val mediaUrl = item.mediaUrl
    // This is keyed on item.id and placed before the branch, so onArticleShown runs once for each
    // new item and does not run again when showVideo switches between the two panels for the same
    // item.
    LaunchedEffect(item.id) {
        controller.onArticleShown(state)
    }
    val onBack = remember { { } }
    if (state.showVideo) {
        // Keying on mediaUrl also resets the overlay, position and play-state values, which
        // RssVideoPanel remembers without keys, so a new URL starts from fresh values.
        key(mediaUrl) {
            val onExit = remember { { } }
            RssVideoPanel(controller, mediaUrl, onExit)
        }
    } else {
        RssArticlePanel(controller, state, onBack)
    }
}

/**
 * Hosts the reader on the stage while the stage is active and a reader state and a controller exist.
 */
@Composable
fun RssStageHost(stage: StageHostState) {
    if (!stage.e) return

    // Nothing is composed while activeReaderState holds null.
    val state = activeReaderState.value ?: return
    val context = LocalContext.current
    // The controller is looked up once for each context; if rssControllerFor gives null, the host
    // composes nothing.
    val controller = remember(context) {
        rssControllerFor(context)
    } ?: return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalJarnColors.current.background),
        contentAlignment = Alignment.TopStart
    ) {
        RssReaderPanel(controller, state)
    }
}

/**
 * Scrollable article content: title row, subtitle, now-playing bar, image and body text.
 *
 * @param isCurrent whether the item is the one the player currently holds.
 * @param titleTrailing content placed after the title.
 */
@Composable
fun RssArticleBody(
    controller: RssController,
    item: RssItem,
    isCurrent: Boolean,
    scrollState: ScrollState,
    titleTrailing: @Composable () -> Unit
) {
    val imageUrl = item.imageUrl
    val subtitle = item.subtitle
    // produceState does not reset its value when item.id changes, so the previous item's text
    // stays visible until the new loadArticleText call assigns the new text.
    val bodyText = produceState(
        initialValue = "",
        key1 = item.id
    ) {
        value = loadArticleText(item)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(
                horizontal = JarnTheme.space.large,
                vertical = JarnTheme.space.small
            ),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small)
    ) {
        RssArticleTitle(item.title, titleTrailing)
        if (subtitle.isNotEmpty()) {
            JarnText(
                subtitle,
                JarnTheme.typography.caption,
                JarnTheme.colors.textSecondary,
                maxLines = 1
            )
        }
        // The now-playing bar appears only while the player holds this item.
        if (isCurrent) {
            RssNowPlayingBar(controller, null)
        }
        // An empty URL skips the image. ContentScale.Fit shows the whole image within the full
        // width, and its height is capped at ArticleImageMaxHeight.
        if (imageUrl.isNotEmpty()) {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = ArticleImageMaxHeight)
                    .clip(JarnTheme.shapes.large),
                contentScale = ContentScale.Fit
            )
        }
        JarnText(
            bodyText.value,
            JarnTypography.body,
            JarnTheme.colors.textPrimary
        )
    }
}

/**
 * Article panel: key handling for scrolling, playback and opening the item, around the article body.
 */
@Composable
fun RssArticlePanel(
    controller: RssController,
    state: RssReaderState,
    onBack: () -> Unit
) {
    val item = state.item
    val context = LocalContext.current
    val activity = remember(context) { findActivity(context) }
    // A fresh scroll position for every item.
    val scrollState = key(item.id) { rememberScrollState() }
    // The step is converted to pixels for glideBy. At density 2.0, for example, each key press
    // moves 320 px.
    val scrollStepPx = with(LocalDensity.current) { ArticleScrollStep.toPx() }

    val scope = rememberCoroutineScope()
    // A new JarnGlideScroll is made whenever scrollState changes, which happens with each new
    // item.
    val glideScroll = remember(scrollState, scope) {
        JarnGlideScroll(scrollState, scope)
    }
    val motion = LocalJarnMotion.current

    // The flow is built once for each controller. combine emits a new RssPlaybackState whenever
    // any of the four service flows changes, but only after all four have emitted at least once.
    val playbackFlow = remember(controller) {
        val service = (controller as RssControllerImpl).playbackService.get()
        combine(
            service.currentItem,
            service.positionMs,
            service.durationMs,
            service.isPlaying,
            ::RssPlaybackState
        )
    }
    // This stays null until the combined flow first emits; the current != null check below then
    // yields Play.
    val playbackState = playbackFlow.collectAsState(initial = null)
    val isCurrent = isSameItem(playbackState.value, item)
    val current = playbackState.value
    // Pause is chosen only when this item is the one the player holds and the player reports that
    // it is playing; an item that is paused or not loaded gives Play.
    val playAction = if (isSameItem(current, item) && current != null && current.isPlaying) {
        PlaybackAction.Pause
    } else {
        PlaybackAction.Play
    }
    val playback = rememberRssPlayback(controller)
    // The lambda captures the State object rather than its value, so a press reads the latest
    // playback without the lambda being rebuilt on every position update.
    val onTogglePlay = remember(playback, item, state, playbackState) {
        { playback.toggle(state, item, playbackState.value) }
    }

    // Focus of the play button; reset whenever another item is shown.
    val focusManager = LocalFocusManager.current
    val playFocus = remember(focusManager) { PlayButtonFocus(focusManager) }
    LaunchedEffect(item.id) {
        playFocus.focused.value = false
    }

    val onOpenLink = remember(activity, controller, item) {
        { controller.openLink(activity, item) }
    }
    // The bindings are rebuilt when any listed input changes, for example when isCurrent flips,
    // which adds or drops the seek keys.
    val onKeys: KeyBindings.() -> Unit = remember(
        glideScroll, scrollStepPx, motion, item, scrollState, playFocus, isCurrent,
        controller, playAction, onTogglePlay, onOpenLink, onBack
    ) {
        {
            bind(KeyAction.MoveUp) { glideScroll.glideBy(-scrollStepPx, motion) }
            bind(KeyAction.MoveDown) { glideScroll.glideBy(scrollStepPx, motion) }
            bind(KeyAction.Select) {
                // Select toggles playback only while the play button has focus; otherwise it opens
                // the item's link.
                if (playFocus.focused.value) onTogglePlay() else onOpenLink()
            }
            bind(KeyAction.Back) { onBack() }
            // Left and right seek only when this item is the one in the player.
            if (isCurrent) {
                defineSeekActions(this) { step -> controller.seekBy(step) }
            }
        }
    }
    JarnKeyHandler(KeyCapture.Capture, onKeys = onKeys) {
        RssArticleBody(controller, item, isCurrent, scrollState) {
            RssPlayButton(playAction, playFocus, onTogglePlay)
        }
    }
}

/**
 * Title row: the title takes the remaining width, [trailing] follows it.
 */
@Composable
fun RssArticleTitle(
    title: String,
    trailing: @Composable () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalJarnSpace.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With fill set to true the title takes all the width that is left, so the trailing
        // content keeps its natural size at the end of the row.
        JarnText(
            title,
            JarnTypography.title,
            LocalJarnColors.current.textPrimary,
            Modifier.weight(1f, true)
        )
        trailing()
    }
}

/**
 * Video panel: one ExoPlayer per controller and media URL, released when the panel leaves.
 */
@Composable
fun RssVideoPanel(
    controller: RssController,
    mediaUrl: String,
    onExit: () -> Unit
) {
    val context = LocalContext.current

    // A change of controller or mediaUrl builds a new player, and the DisposableEffect keyed on
    // the holder then releases the old one.
    val videoPlayer: RssVideoPlayer = remember(controller, mediaUrl) {
        val streamUrl = resolveStreamUrl(mediaUrl)
        // The true flag lets ExoPlayer handle audio focus for these movie attributes.
        val exoPlayer = ExoPlayer.Builder(context.applicationContext)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            .build()
        val view = PlayerView(context)
        view.player = exoPlayer
        // The built-in controls are off, because the overlay is drawn by RssVideoSurface from the
        // Compose state below.
        view.useController = false
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        view.setBackgroundColor(Color.BLACK)
        // The holder receives whether the resolved URL is empty. In that case no media item is set
        // or prepared, so the player stays idle.
        val holder = ExoRssVideoPlayer(exoPlayer, streamUrl.isEmpty(), view)
        exoPlayer.addListener(VideoPlayerListener(holder))
        if (streamUrl.isNotEmpty()) {
            exoPlayer.setMediaItem(MediaItem.fromUri(streamUrl))
            // playWhenReady is set before prepare, so playback starts as soon as the player is
            // ready.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()
        }
        holder
    }
    DisposableEffect(videoPlayer) {
        onDispose {
            videoPlayer.release()
        }
    }
    // This starts as true to match playWhenReady for a prepared stream.
    val isPlaying = remember { mutableStateOf(true) }
    val showOverlay = remember { mutableStateOf(false) }
    val positionMs = remember { mutableLongStateOf(0L) }
    val durationMs = remember { mutableLongStateOf(0L) }
    // Keeps the play state and position in sync with the player.
    LaunchedEffect(videoPlayer) {
        videoPlayer.collectState(isPlaying, showOverlay, positionMs, durationMs)
    }
    val onKeys: KeyBindings.() -> Unit = remember(videoPlayer, onExit) {
        {
            // Each seek also shows the overlay, so the new position is visible.
            defineSeekActions(this) { step ->
                videoPlayer.seekBy(step)
                showOverlay.value = true
            }
            bind(KeyAction.Select) {
                videoPlayer.togglePlay()
                // The local play state is flipped at once rather than waiting for collectState to
                // report the change.
                isPlaying.value = !isPlaying.value
                showOverlay.value = true
            }
            bind(KeyAction.Back) { onExit() }
        }
    }
    JarnKeyHandler(KeyCapture.Capture, onKeys = onKeys) {
        RssVideoSurface(
            videoPlayer,
            showOverlay.value,
            positionMs.longValue,
            durationMs.longValue
        )
    }
}

/**
 * Binds seeking to left and right; only the left binding carries the seek hint.
 *
 * @param onSeek called with -1 for backwards and 1 for forwards.
 */
fun defineSeekActions(
    bindings: KeyBindings,
    onSeek: (Int) -> Unit
) {
    // Only a sign is passed, -1 for left and 1 for right; both callers forward it unchanged to
    // seekBy.
    bindings.bind(KeyAction.MoveLeft, R.string.calvivio_rss_hint_seek) { onSeek(-1) }
    bindings.bind(KeyAction.MoveRight) { onSeek(1) }
}
