package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The stage's navigation as the theme editor leaves it (ThemeEditorState.closeEditor): the entry on
 * show, [navigate] to another, and [host], the state that routing.syncNavigation hands the entry on
 * show to. Written from that caller: the stage's own navigation stands in no file.
 */
object FeatureFlags {
    private var entry = NavEntry(Screen.Library, null)

    /** Set when a screen is left, before the entry it goes back to is shown. */
    var exiting = false

    /** The entry on show as the stage reads it; syncNavigation brings it up to date. */
    val host: MutableState<NavEntry> = mutableStateOf(entry)

    fun currentEntry(): NavEntry = entry

    fun navigate(to: NavEntry) {
        entry = to
    }
}

/** A screen on the stage and the entry it was opened from; the top entry has none and is its own parent. */
class NavEntry(private val screen: Screen, private val parent: NavEntry?) {
    fun screen(): Screen = screen

    fun parent(): NavEntry = parent ?: this
}
