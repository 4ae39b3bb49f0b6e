/*
 * Holds optional descriptive and play-history details for one game; every field defaults to null,
 * so any subset can be supplied.
 */
package app.library5

data class GameMetadata(
    val description: String? = null,
    val developer: String? = null,
    val publisher: String? = null,
    val genre: String? = null,
    val players: String? = null,
    val releaseDate: String? = null,
    val rating: String? = null,
    val playtimeMinutes: Long? = null,
    val lastPlayedAtMs: Long? = null,
    val playCount: Int? = null,
)
