package app.library2

/** The DAO that app.tallara.PlaySessionStore records sessions through: the library database's play-session DAO. */
typealias PlayHistoryDao = PlaySessionStore

/** A new, open session (no duration yet) of the game whose row id is [launchId], started at [startedAt]. */
fun PlayHistoryEntity(launchId: Long, startedAt: Long) = PlayHistoryEntity().also {
    it.gameId = launchId
    it.startedAt = startedAt
}
