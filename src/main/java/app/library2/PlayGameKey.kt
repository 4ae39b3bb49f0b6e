/*
 * Identifies a game by its system id and relative path together.
 */
package app.library2

data class PlayGameKey(
    val systemId: String,
    val relativePath: String
)
