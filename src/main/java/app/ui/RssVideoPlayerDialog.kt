/*
 * Plays a video from a URL in a full-screen dialog with ExoPlayer and draws its own tap-to-show
 * control bar in place of the built-in one. The player is built once when the composable first
 * runs and is released when it leaves composition. A listener copies the player's playing state
 * into isPlaying, so the Play/Pause label follows the player. Tapping the black background toggles
 * showControls, and a keyed effect hides the bar again three seconds after it appears.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun RssVideoPlayerDialog(videoUrl: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Starts as true because the player is prepared with playWhenReady set; the listener corrects
    // it once the player reports its real state.
    val isPlaying = remember { mutableStateOf(true) }
    val showControls = remember { mutableStateOf(false) }

    // Create ExoPlayer
    val exoPlayer = remember {
        // remember has no keys, so the player and its media item use the first videoUrl; a later
        // different videoUrl on recomposition reuses the same player.
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUrl))
            playWhenReady = true
            prepare()
        }
    }

    // Clean up on dismiss
    DisposableEffect(Unit) {
        onDispose {
            // Frees the player's decoders and network resources when the dialog leaves
            // composition; the player cannot be used after this call.
            exoPlayer.release()
        }
    }

    // Listen to player state
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                // Writing the state here recomposes the Play/Pause label, which reading
                // exoPlayer.isPlaying during composition would not do.
                isPlaying.value = playing
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
        }
    }

    // Auto-hide controls after 3 seconds
    LaunchedEffect(showControls.value) {
        if (showControls.value) {
            // The effect is keyed on showControls.value, so a tap that hides the bar early cancels
            // this delay, and each new show starts a fresh 3000 ms wait.
            kotlinx.coroutines.delay(3000)
            showControls.value = false
        }
    }

    // usePlatformDefaultWidth = false lets the dialog span the whole screen, and
    // decorFitsSystemWindows = false lets the content draw behind the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        ),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(androidx.compose.ui.graphics.Color.Black)
                    .clickable { showControls.value = !showControls.value }
            ) {
                // Video player
                AndroidView(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    factory = { viewContext ->
                        PlayerView(viewContext).apply {
                            player = exoPlayer
                            useController = false // Use our own controls
                            // The buffering spinner appears only while the player is buffering
                            // with playWhenReady set.
                            setShowBuffering(androidx.media3.ui.PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                        }
                    }
                )

                // Controls overlay
                if (showControls.value) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.BottomCenter)
                    ) {
                        // Each seek button moves currentPosition by 10_000 ms, so 25000 ms becomes
                        // 15000 or 35000. Close calls the same onDismiss as a back press or an
                        // outside tap.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Rewind 10s
                            Button(onClick = { exoPlayer.seekTo(exoPlayer.currentPosition - 10_000) }) {
                                Text("« 10s")
                            }

                            // Play/Pause
                            Button(onClick = {
                                // At the end, play() alone would not start the video again.
                                if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0)
                                if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
                            }) {
                                // Reads the mirrored isPlaying state rather than the player, so
                                // the label changes when the listener fires.
                                Text(if (isPlaying.value) "Pause" else "Play")
                            }

                            // Forward 10s
                            Button(onClick = { exoPlayer.seekTo(exoPlayer.currentPosition + 10_000) }) {
                                Text("10s »")
                            }

                            // Close
                            Button(onClick = onDismiss) {
                                Text("Close")
                            }
                        }
                    }
                }
            }
        }
    )
}
