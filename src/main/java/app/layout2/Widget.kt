package app.layout2

import kotlinx.serialization.Serializable

/**
 * Serializable grid entry with shared position and span plus an appWidgetId.
 */
@Serializable
data class Widget(
        override val id: String,
        override val col: Int,
        override val row: Int,
        override val colSpan: Int,
        override val rowSpan: Int,
        val appWidgetId: Int
) : LayoutItem()
