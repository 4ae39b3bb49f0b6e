package app.spotlight

import androidx.compose.runtime.ProduceStateScope
import app.library.GameRepository
import app.library5.JarnLibraryGame as LibraryGame
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Never throws from loading, except to pass on cancellation. A null source, any other thrown error or a null result all give the
 * fallback built from the game's own fields.
 */
internal suspend fun resolveGameMedia(
    source: GameRepository?,
    game: Game
): LibraryGame {
    if (source != null) {
        val loadedGame = try {
            fetchGameMedia(source, game)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }

        if (loadedGame != null) {
            BitmapCache.cache[game.key] = loadedGame
            return loadedGame
        }
    }

    // No source, a failed load or no result: fall back to the game's own data
    val fallbackGame = LibraryGame(
        game.key,
        game.systemId,
        game.title,
        game.artPath
    )
    // The fallback is cached too, so a failed load is not retried while the entry stays cached.
    BitmapCache.cache[game.key] = fallbackGame
    return fallbackGame
}

internal suspend fun ProduceStateScope<Pair<String, LibraryGame>?>.loadGameState(
    source: GameRepository?,
    game: Game
) {
    var loadedGame = BitmapCache.cache[game.key]
    if (loadedGame == null) {
        loadedGame = withContext(Dispatchers.IO) {
            resolveGameMedia(source, game)
        }
    }

    value = game.key to loadedGame
}
