/*
 * Keeps the set of favourite ROM keys in a state flow that composables can collect. Every change
 * is written to shared preferences, so a new manager starts from the set last saved. Screens reach
 * the manager through LocalEsdeFavoritesManager.
 */
package esde.favorites

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import app.pinned.PinnedRomInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The keys of the ROMs marked favourite. */
data class EsdeFavorites(val romIds: Set<String>)

/** The favourite ROMs, kept across restarts. */
class EsdeFavoritesManager(context: Context) {
    private val prefs = context.getSharedPreferences("esde_favorites", Context.MODE_PRIVATE)
    /**
     * With nothing saved, the preference read gives null, which orEmpty turns into an empty set.
     */
    private val state = MutableStateFlow(EsdeFavorites(prefs.getStringSet("rom_ids", null).orEmpty().toSet()))
    val favorites: StateFlow<EsdeFavorites> = state

    fun setFavorite(rom: PinnedRomInfo, favorite: Boolean) {
        // Adding a key that is already there, or removing one that is not, gives an equal set. The
        // state flow then emits nothing, but the set is still written.
        val ids = state.value.romIds.let { if (favorite) it + rom.key else it - rom.key }
        state.value = EsdeFavorites(ids)
        prefs.edit().putStringSet("rom_ids", ids).apply()
    }
}

val LocalEsdeFavoritesManager = staticCompositionLocalOf<EsdeFavoritesManager> { error("No EsdeFavoritesManager provided") }
