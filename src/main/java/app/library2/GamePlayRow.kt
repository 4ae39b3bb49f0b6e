/*
 * Mutable row pairing a game's location with last-played time, minutes and favorite flag.
 */
package app.library2

data class GamePlayRow(
    var systemId: String,

    var absolutePath: String?,

    var relativePath: String,

    var lastPlayed: Long?,

    var playTimeMinutes: Int,

    var isFavorite: Boolean
)
