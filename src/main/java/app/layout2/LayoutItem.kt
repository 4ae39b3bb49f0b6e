package app.layout2

import kotlinx.serialization.Serializable

/**
 * A grid entry of a home page: its id, cell position and span. [App], [Folder], [Rom],
 * [RssLauncher] and [Widget] are its kinds.
 */
@Serializable
sealed class LayoutItem {
    abstract val id: String
    abstract val col: Int
    abstract val row: Int
    abstract val colSpan: Int
    abstract val rowSpan: Int
}
