/*
 * Applies a per-system media setting for the entry's system and then refreshes the media map of
 * each game in that system, whatever the mode. A null cfg goes to updateSystemMediaMap and a
 * non-null one to saveSystemMediaOverride, and settings and games must both be assigned before
 * invoke runs.
 */
package app.ui.search

import app.bridge.AppHelpers.saveSystemMediaOverride
import app.bridge.AppHelpers.updateGameMediaMap
import app.bridge.AppHelpers.updateSystemMediaMap
import app.library.CommonKt.getFullPath
import app.prefs.AppSortOrder
import app.prefs.GameInfo
import app.launcher.SettingsLoader as SettingsManager

// Clears or saves the override of the entry's system, then updates every game of that system.
class ItemRemover(private val mode: Int) : Function2<GameInfo, AppSortOrder?, Unit> {
    /**
     * Must be assigned before invoke; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: SettingsManager
    /**
     * Every element is cast to GameInfo while filtering, so any other element type throws
     * ClassCastException.
     */
    lateinit var games: List<*>

    override fun invoke(entry: GameInfo, cfg: AppSortOrder?) {
        when (mode) {
            0 -> {
                val systemName = entry.systemName
                if (cfg == null) {
                    updateSystemMediaMap(settings, systemName)
                } else {
                    saveSystemMediaOverride(settings, systemName, cfg)
                }
                // Matching is by exact systemName equality; if no game matches, no game map is
                // updated.
                val mediaItems = games.filter { (it as GameInfo).systemName == systemName }
                mediaItems.forEach { game ->
                    updateGameMediaMap(settings, getFullPath(game as GameInfo))
                }
            }
            else -> {
                val systemName = entry.systemName
                if (cfg == null) {
                    updateSystemMediaMap(settings, systemName)
                } else {
                    saveSystemMediaOverride(settings, systemName, cfg)
                }
                val mediaItems = games.filter { (it as GameInfo).systemName == systemName }
                mediaItems.forEach { game ->
                    updateGameMediaMap(settings, getFullPath(game as GameInfo))
                }
            }
        }
    }
}
