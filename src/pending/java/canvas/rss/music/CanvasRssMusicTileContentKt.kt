/*
 * Renders a music tile that picks a track from the filtered feed items and shows its artwork,
 * title and a transport row, driving playback through a shared view model. The public composable
 * collects the view model's state flows, derives the visible list and a selected track, and builds
 * lambdas whose action depends on whether a now-playing track exists. With none they start the
 * selected track; with one they toggle, skip or open a now-playing dialog. The private helpers
 * only draw the frame, artwork, title and buttons. The hidden flag disables the inner controls and
 * changes which tap gesture the frame answers.
 */
@file:JvmName("CanvasRssMusicTileContentKt")

package canvas.rss.music

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import brian.home.R
import app.ui.compose.NowPlayingDialog
import rssfilter.visibleRssItems
import app.coroutines.WidgetViewModel
import app.feed.ThemeColors

/**
 * Side of the square artwork box placed in the tile's column.
 */
val ArtworkSize = 110.dp
val TileSpacing = 22.dp
val ControlSize = 44.dp

/**
 * Draws rounded artwork, or a placeholder icon when there is no URL. The clip comes before the
 * background so the fill gets rounded corners. Click and focus are both gated on selectable, so a
 * non-selectable box neither reacts to taps nor takes focus.
 */
@Composable
private fun ArtworkBox(
    imageUrl: String,
    selectable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(ThemeColors.surfaceVariant())
            .then(
                if (selectable) Modifier.clickable(onClick = onClick)
                else Modifier
            )
            .focusable(enabled = selectable),
        contentAlignment = Alignment.Center,
    ) {
        // Only an empty URL shows the placeholder, so any non-empty but unloadable URL still goes
        // to AsyncImage.
        if (imageUrl.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(imageUrl).crossfade(true).build(),
                contentDescription = stringResource(R.string.canvas_rss_music_artwork_cd),
                modifier = Modifier.fillMaxSize(1.0f),
                contentScale = ContentScale.Crop,
                filterQuality = FilterQuality.High,
            )
        } else {
            // The placeholder note icon fills half the box, centred by the Box's alignment.
            Icon(
                imageVector = Icons.Filled.MusicNote,
                contentDescription = stringResource(R.string.canvas_rss_music_artwork_cd),
                modifier = Modifier.fillMaxSize(0.50f),
                tint = ThemeColors.onSurface(),
            )
        }
    }
}

/**
 * Entry point for the tile. All playback state comes from the view model, so this composable keeps
 * only the dialog-open flag itself. When hidden is true, the artwork and transport buttons are
 * disabled and a single tap on the frame calls onPrevious. Otherwise a double tap on the frame
 * calls onNext.
 */
@Composable
fun CanvasRssMusicTileContent(
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
    hidden: Boolean = false,
    ui: WidgetViewModel = hiltViewModel(),
) {
    val rssState by ui.rssState.collectAsStateWithLifecycle()
    val favoritesOnly by ui.favoritesOnly.collectAsStateWithLifecycle()
    val unreadOnly by ui.unreadOnly.collectAsStateWithLifecycle()
    val audioOnly by ui.audioOnly.collectAsStateWithLifecycle()
    val selectedCategories by ui.selectedCategories.collectAsStateWithLifecycle()
    val sortOrder by ui.sortOrder.collectAsStateWithLifecycle()
    val currentTrackId by ui.currentTrackId.collectAsStateWithLifecycle()
    val nowPlaying by ui.nowPlaying.collectAsStateWithLifecycle()
    val positionMs by ui.positionMs.collectAsStateWithLifecycle()
    val durationMs by ui.durationMs.collectAsStateWithLifecycle()
    val playbackSpeed by ui.playbackSpeed.collectAsStateWithLifecycle()

    // The filtered list is recomputed only when one of these keys changes. Position and speed
    // updates therefore recompose the tile without filtering the items again.
    val visibleItems = remember(
        rssState.items,
        rssState.feeds,
        rssState.hiddenFeedIds,
        unreadOnly,
        favoritesOnly,
        audioOnly,
        selectedCategories,
        sortOrder,
    ) {
        visibleRssItems(
            rssState.items,
            rssState.feeds,
            rssState.hiddenFeedIds,
            unreadOnly,
            favoritesOnly,
            audioOnly,
            selectedCategories,
            "",
            sortOrder,
        )
    }.items

    // The current track if it is still known, otherwise the first visible item with audio.
    val selectedTrack = remember(rssState.items, currentTrackId, visibleItems) {
        // The id is looked up in all items, not the visible ones, so a playing track stays
        // selected even when filters hide it. If the id is null or no longer present, the fallback
        // is the first visible item with a non-empty audioUrl. The result is null when no visible
        // item has audio.
        currentTrackId?.let { id -> rssState.items.firstOrNull { it.id == id } }
            ?: visibleItems.firstOrNull { it.audioUrl.isNotEmpty() }
    }

    // Survives recomposition but not leaving the composition; only the dialog's dismiss lambda
    // sets it back to false.
    var nowPlayingOpen by remember { mutableStateOf(false) }
    // Copied from the delegated property into a plain val so the null checks below can smart-cast
    // it.
    val currentRssTrack = nowPlaying

    // Both conditions are needed. If the track becomes null while the flag is still true, the
    // dialog disappears and then reappears as soon as a track exists again.
    if (nowPlayingOpen && currentRssTrack != null) {
        NowPlayingDialog(
            currentRssTrack,
            playbackSpeed,
            positionMs,
            durationMs,
            { ui.togglePlayPause() },
            { ui.skipPrevious() },
            { ui.skipNext() },
            { ui.seekTo(it) },
            { ui.setPlaybackSpeed(it) },
            { nowPlayingOpen = false },
        )
    }

    // Both flags are false when no track is active, so the play button then shows the play icon
    // and no spinner.
    val isPlaying = currentRssTrack != null && currentRssTrack.isPlaying
    val isLoading = currentRssTrack != null && currentRssTrack.isLoading

    // Passes the visible list along with the chosen track. It does nothing when selectedTrack is
    // null, for example when every visible item lacks audio.
    val fetchSelected: () -> Unit = {
        selectedTrack?.let { ui.play(it, visibleItems) }
    }
    // Bound to the artwork tap: it opens the dialog when a track is active, and otherwise starts
    // the selected one.
    val reload: () -> Unit = {
        if (currentRssTrack != null) nowPlayingOpen = true else fetchSelected()
    }
    // The centre button starts the selected track when nothing is active, and otherwise toggles
    // play and pause.
    val updateSelection: () -> Unit = {
        if (currentRssTrack == null) fetchSelected() else ui.togglePlayPause()
    }
    // Bound to the skip-previous button; it is a no-op while no track is active.
    val onSettings: () -> Unit = {
        if (currentRssTrack != null) ui.skipPrevious()
    }
    // Bound to the skip-next button; it is a no-op while no track is active.
    val onCancel: () -> Unit = {
        if (currentRssTrack != null) ui.skipNext()
    }

    // onPrevious goes to the frame's click slot and onNext to its double-tap slot; which one fires
    // depends on hidden.
    MusicTileFrame(modifier, hidden, onPrevious, onNext) {
        Column(
            modifier = Modifier.fillMaxSize(1.0f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            ArtworkBox(
                imageUrl = selectedTrack?.imageUrl.orEmpty(),
                selectable = !hidden,
                onClick = reload,
                modifier = Modifier.size(ArtworkSize),
            )
            TileTitle(selectedTrack?.title.orEmpty())
            // compact is false here, giving 24dp icons, 40dp side buttons and a 44dp play button.
            TransportRow(
                isPlaying = isPlaying,
                isLoading = isLoading,
                enabled = !hidden,
                compact = false,
                onPrevious = onSettings,
                onPlayPause = updateSelection,
                onNext = onCancel,
            )
        }
    }
}

/**
 * Outer tile container. Clip, then translucent background, then optional border, then gesture, and
 * padding last, so the 8dp inset sits inside the clipped, tappable area. When hidden, it draws a
 * 3dp border and uses a plain click. Otherwise it uses only the double-tap detector, so single
 * taps on the frame do nothing.
 */
@Composable
private fun MusicTileFrame(
    modifier: Modifier,
    hidden: Boolean,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(14.dp)
    Box(
        modifier = modifier
            .fillMaxSize(1.0f)
            .clip(shape)
            .background(ThemeColors.surface().copy(alpha = 0.90f))
            .then(
                if (hidden)
                    Modifier.border(3.dp, ThemeColors.onSurface(), shape)
                else Modifier
            )
            .then(
                if (hidden) Modifier.clickable(onClick = onClick)
                else Modifier.pointerInput(onDoubleClick) {
                    // The pointerInput key is the lambda itself, so the detector restarts whenever
                    // a new onDoubleClick instance is passed in.
                    detectTapGestures(onDoubleTap = { onDoubleClick() })
                },
            )
            .padding(8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Circular main control. While loading, the click is removed but focus still follows enabled, so
 * the button stays focusable yet ignores taps.
 */
@Composable
private fun PlayPauseButton(
    isPlaying: Boolean,
    isLoading: Boolean,
    size: Dp,
    iconSize: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(ThemeColors.onSurface())
            .then(
                if (enabled && !isLoading)
                    Modifier.clickable(onClick = onClick)
                else Modifier
            )
            .focusable(enabled = enabled),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner replaces the icon entirely, so isPlaying has no visible effect while
        // loading.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(iconSize),
                color = ThemeColors.surfaceVariant(),
                strokeWidth = 2.dp,
            )
        } else {
            // Both the icon and its content description follow isPlaying, so pause is offered
            // while playing and play otherwise.
            Icon(
                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = stringResource(
                    if (isPlaying) R.string.rss_tab_pause_cd else R.string.rss_tab_play_cd,
                ),
                modifier = Modifier.size(iconSize),
                tint = ThemeColors.surfaceVariant(),
            )
        }
    }
}

/**
 * Centred single-line title, cut off with an ellipsis. It is always white regardless of the theme,
 * and an empty string still reserves one line of height.
 */
@Composable
private fun TileTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 4.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Secondary round button on a 15% alpha tint of onSurface. Click and focus both follow enabled.
 */
@Composable
private fun TransportButton(
    imageVector: ImageVector,
    contentDescription: String,
    size: Dp,
    iconSize: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(ThemeColors.onSurface().copy(alpha = 0.15f))
            .then(
                if (enabled) Modifier.clickable(onClick = onClick)
                else Modifier
            )
            .focusable(enabled = enabled),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = ThemeColors.onSurface(),
        )
    }
}

/**
 * Lays out previous, play/pause and next. compact only changes sizes: true gives 20dp icons, 32dp
 * side buttons and a 36dp play button. The play button is always 4dp larger than the side buttons.
 */
@Composable
private fun TransportRow(
    isPlaying: Boolean,
    isLoading: Boolean,
    enabled: Boolean,
    compact: Boolean,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
) {
    val iconSize = if (compact) 20.dp else 24.dp
    val navSize = if (compact) 32.dp else 40.dp
    val playBtn = if (compact) 36.dp else 44.dp

    // Uses a fixed 8dp gap and keeps the group centred however wide the row is.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TransportButton(
            imageVector = Icons.Filled.SkipPrevious,
            contentDescription = stringResource(R.string.rss_tab_previous_cd),
            size = navSize,
            iconSize = iconSize,
            enabled = enabled,
            onClick = onPrevious,
        )
        PlayPauseButton(
            isPlaying = isPlaying,
            isLoading = isLoading,
            size = playBtn,
            iconSize = iconSize,
            enabled = enabled,
            onClick = onPlayPause,
        )
        TransportButton(
            imageVector = Icons.Filled.SkipNext,
            contentDescription = stringResource(R.string.rss_tab_next_cd),
            size = navSize,
            iconSize = iconSize,
            enabled = enabled,
            onClick = onNext,
        )
    }
}
