/*
 * Pairs a wallpaper's sender with its uri, both kept as strings.
 */
package app.model

data class ReceivedWallpaper(
    val sender: String,
    val uri: String,
)
