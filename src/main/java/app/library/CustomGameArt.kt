/*
 * Holds optional cover, marquee, fanart and screenshot values for one game.
 */
package app.library

data class CustomGameArt(
    val cover: String?,
    val marquee: String?,
    val fanart: String?,
    val screenshot: String?,
)
