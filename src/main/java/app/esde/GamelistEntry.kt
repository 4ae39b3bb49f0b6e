package app.esde

/**
 * Entry of an EmulationStation gamelist.
 */
data class GamelistEntry(
    val relativePath: String,
    val name: String?,
    val description: String?,
    val rating: Float?,
    val releaseDate: String?,
    val developer: String?,
    val publisher: String?,
    val genre: String?,
    val players: String?,
    val favorite: Boolean?,
    val playCount: Int?,
    val playTimeMinutes: Int?,
    val lastPlayedEpochMillis: Long?,
)
