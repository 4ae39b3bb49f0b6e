/*
 * Data holder carrying a game's string identifier as a GameKey.
 */
package app.library5

internal data class Game(
    val gameId: String,
) : GameKey
