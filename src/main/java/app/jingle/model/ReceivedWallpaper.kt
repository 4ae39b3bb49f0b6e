package app.jingle.model

/**
 * Both fields are plain strings; the uri is not parsed here.
 */
data class ReceivedWallpaper(val sender: String, val uri: String)
