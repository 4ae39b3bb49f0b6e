package app.canvas

/**
 * The track the canvas music tile and its controls sheet show: its title, artist and artwork, and
 * whether playback is paused or still buffering (the sheet's action label follows those two).
 */
data class CanvasMusicState(
    val title: String,
    val artist: String?,
    val imageUrl: String?,
    @JvmField val paused: Boolean,
    @JvmField val buffering: Boolean,
)
