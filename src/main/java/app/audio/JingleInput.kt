package app.audio

/**
 * Input state for jingle playback.
 */
data class JingleInput(var gameId: String?, var canPlay: Boolean, var previewId: String?, var waits: Boolean)
