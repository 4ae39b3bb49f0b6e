package app.library2

import kotlinx.coroutines.flow.Flow

/**
 * The games table's DAO, as GameDao implements it.
 */
interface ArtType {
    suspend fun deleteGamesByIds(ids: List<Long>)

    suspend fun upsertGame(gameEntity: GameEntity)

    /** The game under (sourceId [id], systemId [value], relativePath [extra]), or null. */
    suspend fun updateGameFields(id: Long, value: String, extra: String): GameEntity?

    fun observeGamesBySystem(value: String): Flow<List<GameEntity>>

    fun observeAllGames(): Flow<List<GameEntity>>

    /** Writes [hidden] to the favourite flag (isFavorite) of the game with row [id]; FavoritesToggle flips a favourite through it. */
    suspend fun setGameHidden(id: Long, hidden: Boolean)

    /** One count per (sourceId, systemId) pair that has games. */
    suspend fun getAllGamesOnce(): List<SourceGameCount>

    /** Marks the game under ([systemId], [relativePath]) as a favourite; the count of games changed, 0 when none matches. */
    suspend fun applyFavorite(systemId: String, relativePath: String): Int

    /** The (systemId, relativePath) of every favourite game, each once. */
    suspend fun getFavorites(): List<PlayGameKey>

    /** Every game of source [sourceId] under [systemId]. */
    suspend fun getAllGamesOnce(systemId: String, sourceId: Long): List<GameEntity>

    /** Writes each game over the row with its id. */
    suspend fun updateGames(games: List<GameEntity>)

    /** Inserts the games that are not there yet; the new row ids, in order. */
    suspend fun insertGames(games: List<GameEntity>): List<Long>

    /** The game whose absolute path is [path], or null; one of them when several share it. */
    suspend fun getGameByPath(path: String): GameEntity?
}
