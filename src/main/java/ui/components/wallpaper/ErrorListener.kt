package ui.components.wallpaper

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Player listener that calls [onError] when playback fails, so the video wallpaper can fall back. */
class ErrorListener(private val onError: () -> Unit) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        onError()
    }
}
