/*
 * Immutable snapshot of current media: title, optional artist and image, and playback flags.
 */
package app.launcher4

data class NowPlayingInfo(
    val title: String,
    val artist: String? = null,
    val imageUrl: String?,
    val isPlaying: Boolean,
    val isBuffering: Boolean,
    val isSystemMedia: Boolean = false
)
