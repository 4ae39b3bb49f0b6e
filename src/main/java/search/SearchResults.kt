package search

import app.library5.JarnLibraryGame
import app.library5.LibrarySystem
import dock.DockApp

/** What a search found: the matching [games], [systems] and [apps], each already ranked. */
data class SearchResults(
    val games: List<JarnLibraryGame> = emptyList(),
    val systems: List<LibrarySystem> = emptyList(),
    val apps: List<DockApp> = emptyList(),
) {
    /** How many results the [tab] holds. */
    fun sizeOf(tab: ComposeItemData): Int = when (tab) {
        ComposeItemData.GAMES -> games.size
        ComposeItemData.SYSTEMS -> systems.size
        ComposeItemData.APPS -> apps.size
    }

    /**
     * The [tab] itself when it holds results, else the next tab after it (wrapping round) that
     * does; [tab] when no tab holds any.
     */
    fun nextNonEmpty(tab: ComposeItemData): ComposeItemData {
        val tabs = ComposeItemData.entries
        val start = tabs.indexOf(tab)
        for (step in tabs.indices) {
            val candidate = tabs[(start + step) % tabs.size]
            if (sizeOf(candidate) > 0) return candidate
        }
        return tab
    }
}
