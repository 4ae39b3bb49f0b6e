package app.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The stage's navigation as the theme editor leaves it (ThemeEditorState.closeEditor) and opens the
 * library to try a theme (ThemeEditorState3.applyThemeEditor): the entry on show, [navigate] to
 * another, and [host], the state that routing.syncNavigation hands the entry on show to. Only what
 * those callers use: the stage's own navigation is missing.
 */
object FeatureFlags {
    private var entry = NavEntry(Screen.Library, null)

    /** Set when a screen is left, before the entry it goes back to is shown. */
    var exiting = false

    /** Set when a screen hands the stage to another for a while (the editor's try-it run). */
    var locked = false

    /** The entry on show as the stage reads it; syncNavigation brings it up to date. */
    val host: MutableState<NavEntry> = mutableStateOf(entry)

    fun currentEntry(): NavEntry = entry

    fun navigate(to: NavEntry) {
        entry = to
    }
}

/**
 * A screen on the stage, the entry it was opened from (the top entry has none and is its own parent)
 * and the items it shows.
 */
class NavEntry(private val screen: Screen, private val parent: NavEntry?, val items: List<Any?> = emptyList()) {
    fun screen(): Screen = screen

    fun parent(): NavEntry = parent ?: this

    /** An entry for [screen] opened from this one. */
    fun navigate(screen: Screen): NavEntry = NavEntry(screen, this)
}
