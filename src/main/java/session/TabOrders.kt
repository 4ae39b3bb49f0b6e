package session

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.cache
import androidx.compose.ui.platform.LocalContext
import app.settings3.DeckTab
import app.settings3.SettingsState
import app.storage.AppUtils

/** The deck's tab order, kept in the settings' deck tab order. */
object TabOrders {
    /**
     * Reads the saved order into [DeckTabs] (once per context, the tabs it lacks after it) and gives the deck's save
     * of a new order: [DeckTabs] takes it, and the settings store keeps it as [write] puts it in the settings (as
     * session.rememberSaveLibraryOrder does for the library's sections). [composer] is its caller's.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun rememberTabOrder(composer: Composer, write: (SettingsState, List<DeckTab>) -> SettingsState): (List<DeckTab>) -> Unit {
        val context = composer.consume(LocalContext)
        return composer.cache(composer.changed(context)) {
            val store = AppUtils.settingsStore(context)
            DeckTabs.order.value = (store.currentTileSettings().deckTabOrder + DeckTab.entries).distinct()
            val save: (List<DeckTab>) -> Unit = { tabs ->
                DeckTabs.order.value = tabs
                store.updateTileSettings { write(it, tabs) }
            }
            save
        }
    }
}
