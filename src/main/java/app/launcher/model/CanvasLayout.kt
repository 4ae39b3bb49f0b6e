/*
 * Serializable layout of a canvas page that holds the grid counts for both orientations, the
 * placed items and one cell map per orientation. Callers read through arrangementFor or countFor,
 * so the active orientation decides which map and count apply. withArrangement returns a copy with
 * only that orientation's map replaced.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class CanvasLayout(
    val activeOrientation: Orientation = Orientation.HORIZONTAL,
    val verticalColumns: Int = 4,
    val horizontalRows: Int = 6,
    val items: List<CanvasItem> = emptyList(),
    val verticalArrangement: Map<String, EntryMatcher> = emptyMap(),
    val horizontalArrangement: Map<String, EntryMatcher> = emptyMap(),
    val editMode: Boolean = false,
    val menuButtonVisible: Boolean = true,
    val version: Int = 2,
    // The canvas tab's settings sheet sets these.
    val snapToGrid: Boolean = true,
    val showLabels: Boolean = true,
) {
    /**
     * Any orientation other than HORIZONTAL selects the vertical map, and countFor and
     * withArrangement branch the same way.
     */
    fun arrangementFor(orientation: Orientation): Map<String, EntryMatcher> = when (orientation) {
        Orientation.HORIZONTAL -> horizontalArrangement
        else -> verticalArrangement
    }

    fun countFor(orientation: Orientation): Int = when (orientation) {
        Orientation.HORIZONTAL -> horizontalRows
        else -> verticalColumns
    }

    val activeArrangement: Map<String, EntryMatcher> get() = arrangementFor(activeOrientation)

    // The canvas tab reads the active orientation as orientation and its cells as tileSpecs.
    val orientation: Orientation get() = activeOrientation
    val tileSpecs: Map<String, EntryMatcher> get() = activeArrangement

    /**
     * The other orientation's map is carried over unchanged into the copy.
     */
    fun withArrangement(orientation: Orientation, arrangement: Map<String, EntryMatcher>): CanvasLayout = when (orientation) {
        Orientation.HORIZONTAL -> copy(horizontalArrangement = arrangement)
        else -> copy(verticalArrangement = arrangement)
    }
}
