/*
 * The current media's title, optional artist and image, and its playing or buffering state.
 */
package app.launcher

data class NowPlayingInfo(
    val title: String,
    val artist: String? = null,
    val imageUrl: String?,
    val isPlaying: Boolean, // Playing or paused
    val isBuffering: Boolean,
    val isSystemMedia: Boolean = false
)
