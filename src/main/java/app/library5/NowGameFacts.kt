package app.library5

/**
 * Each fact is nullable on its own; null means that value is absent.
 */
data class GameFacts(
    val genre: String?,
    val year: String?,
    val players: String?,
    val playtimeMinutes: Long?,
    val lastPlayedAtMs: Long?,
    val rating: String?,
)
