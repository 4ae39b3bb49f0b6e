/*
 * Wraps NowPlayingContent in a dialog and keeps local drag state, so while seeking the shown
 * progress follows the drag instead of the incoming position. Drag start seeds the fraction from
 * the position, each change stores and forwards it, and drag finish returns to position-based
 * progress.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog
import app.launcher4.NowPlayingInfo

@Composable
fun NowPlayingDialog(
    state: NowPlayingInfo?,
    volume: Float,
    positionMs: Long,
    durationMs: Long,
    onPlayPause: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSeekChange: (fraction: Float) -> Unit,
    onSeek: (fraction: Float) -> Unit,
    onDismiss: () -> Unit,
) {
    var seeking by remember { mutableStateOf(false) }
    var seekFraction by remember { mutableStateOf(0f) }
    val displayedProgress = if (seeking) {
        seekFraction
    } else {
        // Without a positive duration progress is 0; e.g. 30000 ms of 120000 ms gives 0.25.
        if (durationMs > 0) positionMs.toFloat() / durationMs else 0f
    }


    Dialog(onDismissRequest = onDismiss) {
        // When a drag starts, the duration is raised to at least 1 before dividing, so a zero
        // duration cannot divide by zero.
        NowPlayingContent(
            state = state,
            progress = displayedProgress,
            durationMs = durationMs,
            seeking = seeking,
            seekFraction = seekFraction,
            seekPositionMs = positionMs,
            volume = volume,
            onSeek = onSeek,
            onSeekChange = { fraction -> seekFraction = fraction; onSeekChange(fraction) },
            onPrevious = onPrevious,
            onPlayPause = onPlayPause,
            onNext = onNext,
            onDragStarted = { seeking = true; seekFraction = positionMs.toFloat() / durationMs.coerceAtLeast(1).toFloat() },
            onDragFinished = {
                seeking = false
            })
    }
}
