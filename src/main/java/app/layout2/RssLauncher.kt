/*
 * Serializable layout item holding only a grid position and spans.
 */
package app.layout2

import kotlinx.serialization.Serializable

@Serializable
data class RssLauncher(
        override val id: String,
        override val col: Int,
        override val row: Int,
        override val colSpan: Int,
        override val rowSpan: Int
) : LayoutItem()
