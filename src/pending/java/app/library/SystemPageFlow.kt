/*
 * Builds a flow of one system's page that restarts its queries whenever the visibility settings
 * change. Each visibility value sets a query limit, and the theme plus the recent, favorite and
 * shelf queries are then combined into a page by buildSystemPage.
 */
package app.library

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal fun GameRepository.observeSystemPage(
    system: String,
    visibilityFlow: Flow<LibraryVisibility>
) = visibilityFlow.flatMapLatest { visibility ->
    // Query limit: 12 plus the number of this system's hidden entries
    var systemGameOffset = 0
    // Counts the hidden entries under this system. Example: for system "nes" with hiddenSystems
    // ["nes/a", "nes/b", "snes/c"], two entries match and the limit becomes 14.
    for (hiddenSystem in visibility.hiddenSystems) {
        if (hiddenSystem.startsWith("$system/")) systemGameOffset++
    }
    val limit = 12 + systemGameOffset

    // Emits nothing until all four sources have emitted once, then emits again on each change;
    // flatMapLatest cancels the previous combine whenever visibility changes.
    combine(
        themeHolder.observe(),
        dao.observeRecent(system, limit),
        dao.observeFavorites(system, limit),
        dao.observeShelf(system, limit)
    ) { theme, recent, favorites, shelf ->
        buildSystemPage(visibility, system, theme, recent, favorites, shelf)
    }
}
