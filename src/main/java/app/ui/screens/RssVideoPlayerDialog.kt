/*
 * Plays a video from a URL inside a full-width dialog. One remembered ExoPlayer is built, prepared
 * and set to start, then shown through a PlayerView. A listener mirrors buffering into state that
 * toggles a centered spinner, and disposal removes the listener and releases the player. A back
 * press or an outside tap calls onClose.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Diálogo de reproducción para Feeds.
 *
 * Usa Media3 ExoPlayer dentro del diálogo y reproduce la URL directa.
 */
@Composable
fun RssVideoPlayerDialog(url: String, onClose: () -> Unit) {
    val context = LocalContext.current
    // Starts true so the spinner shows before the player reports its first playback state.
    val isBuffering = remember { mutableStateOf(true) }
    var shouldPlay by remember { mutableStateOf(false) }

    // Built once when this composable enters composition, and the url is read only here, so a
    // later url at the same call site does not change the media.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            playWhenReady = true
            prepare()
        }
    }

    // Releases the player when the dialog leaves composition, after which the player must not be
    // used.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // True only while buffering, so the ready, ended and idle states all hide the
                // spinner.
                isBuffering.value = playbackState == Player.STATE_BUFFERING
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // Sets shouldPlay to true after the first composition, so the controller is off on the first
    // frame and on afterwards. The rerun under the new key writes the same value.
    LaunchedEffect(shouldPlay) {
        shouldPlay = true
    }

    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .statusBarsPadding()
        ) {
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        this.player = player
                        useController = shouldPlay
                    }
                },
                update = { view ->
                    view.useController = shouldPlay
                },
                modifier = Modifier.fillMaxWidth()
            )
            if (isBuffering.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
