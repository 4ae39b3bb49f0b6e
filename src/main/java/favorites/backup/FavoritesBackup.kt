package favorites.backup

import android.content.Context
import android.util.Log
import app.library2.ArtType as GameDao
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex

/**
 * Writes favorites to the backup file, keeping only the entries for which the game DAO call returns 0.
 */
class FavoritesBackup(
    context: Context,
    internal val store: GameDao,
) {

    internal val readEntries: () -> List<BackedUpFavorite> = FavoritesBackupFile(context)::read
    internal val writeEntries: (List<BackedUpFavorite>) -> Unit = FavoritesBackupFile(context)::write

    val mutex = Mutex()

    /**
     * An empty input, or one where no entry returns 0, still calls writeEntries with an empty
     * list.
     */
    internal suspend fun writeValidEntries(favorites: List<BackedUpFavorite>) {
        val handler = ArrayList<BackedUpFavorite>()
        for (favorite in favorites) {
            // Only entries the database call reports 0 for stay in the backup.
            if (store.applyFavorite(favorite.systemId, favorite.relativePath) == 0) {
                handler.add(favorite)
            }
        }
        writeEntries(handler)
    }

    suspend fun runBackupStep(descriptionResId: Unit, backup: suspend () -> Unit): Unit {
        // CancellationException is rethrown so coroutine cancellation still propagates. Any other
        // exception is logged and swallowed, so a failed step never fails the caller.
        return try {
            backup()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("FavoritesBackup", "Favorites backup step failed", e)
            descriptionResId
        }
    }
}
