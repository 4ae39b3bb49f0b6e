package app.library

import app.launcher2.GameRecord
import app.library2.DispatchLambda
import app.library2.GameDao as GameDaoImpl
import app.library2.GameEntity
import app.library2.MediaEntity
import app.shell.util.ComposeUiHelpers
import java.lang.invoke.VarHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the stored entity of [game] and loads its art on the IO dispatcher,
 * falling back to an empty [GameArt] when nothing is found.
 */
internal class LoadArtLambda(
    private val repository: GameRepository,
    private val game: LibraryGame,
) : suspend (GameRecord, Long, MediaEntity?) -> GameArt {

    /**
     * The Long argument is never read.
     */
    override suspend fun invoke(state: GameRecord, ignored: Long, mediaEntity: MediaEntity?): GameArt {
        val gameDao = repository.gameDao
        val gameId = game.id
        // The cast throws ClassCastException for any other gameDao implementation.
        val database = (gameDao as GameDaoImpl).database
        val query = DispatchLambda(1)
        query.capturedId = gameId
        // Orders the write of capturedId before the query is handed off, so the id is visible
        // wherever the query runs.
        VarHandle.storeStoreFence()
        // Read-only query, run outside of a transaction.
        val entity = ComposeUiHelpers.runInTransactionWithFlags(database, query, true, false) as GameEntity?
        if (entity == null) {
            return GameArt(0)
        }
        val artRepository = repository.artRepository
        // A null result from the IO call also falls back to an empty GameArt.
        val art = withContext(Dispatchers.IO, ActionContinuation(artRepository, entity, state, null, 0)) as GameArt?
        return art ?: GameArt(0)
    }
}
