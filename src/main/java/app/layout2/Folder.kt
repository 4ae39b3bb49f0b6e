/*
 * Serializable layout item holding a grid position, spans and a folderId.
 */
package app.layout2

import kotlinx.serialization.Serializable

@Serializable
data class Folder(
        override val id: String,
        override val col: Int,
        override val row: Int,
        override val colSpan: Int,
        override val rowSpan: Int,
        val folderId: String
) : LayoutItem()
