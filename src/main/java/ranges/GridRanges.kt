@file:JvmName("GridRanges")

package ranges

import app.launcher.model.CanvasLayout
import app.launcher.model.EntryMatcher
import app.launcher.model.Orientation

/**
 * The cells of the layout's grid in orientation that the page's menu button takes while it is
 * shown: its one cell at the grid's start (column 0, row 0). Tiles are placed around these cells
 * and the grid reaches at least as far as they do; with the menu button hidden none are taken.
 */
fun getVisibleRange(layout: CanvasLayout, orientation: Orientation): List<EntryMatcher> =
    if (layout.menuButtonVisible) listOf(EntryMatcher(0, 0, 1, 1)) else emptyList()
