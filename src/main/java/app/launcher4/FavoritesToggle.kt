package app.launcher4

import android.util.Log
import app.library2.GameDao
import app.library2.GameEntity
import app.prefs.GameInfo

class FavoritesToggle(private val gateway: GameDao) {
    suspend fun toggleFavorite(m: GameInfo): Boolean? {
        // Resolve the absolute ROM path: prefer romAbsolutePath, then path.
        val path = m.romAbsolutePath ?: m.path
        val current: GameEntity? = gateway.getGameByPath(path)
        if (current == null) {
            // There is no row for this path yet, so nothing can be written.
            // Log it instead of returning silently.
            Log.w(
                "FavoritesGateway",
                "No GameEntity for path=$path; favorite toggle ignored",
            )
            // Null tells the caller nothing was written, which is different from a false favorite
            // state.
            return null
        }
        val newFav = !current.isFavorite
        // The flipped value is passed to setGameHidden with the row's id. The caller gets back
        // that same value.
        gateway.setGameHidden(current.id, newFav)
        return newFav
    }
}
