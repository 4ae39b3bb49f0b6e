/*
 * Mutable record of an item's id, rect, z order, opacity and optional visibility rule, printed
 * compactly.
 */
package app.layout

import app.theme5.ThemeRect
import app.theme5.ThemeVisibleWhen

data class CommonProps(
    var itemId: String,
    var bounds: ThemeRect,
    var zOrder: Int,
    var opacity: Float,
    var visibleWhen: ThemeVisibleWhen?,
) {
    override fun toString(): String =
        "Common(id=$itemId, rect=$bounds, z=$zOrder, opacity=$opacity, visibleWhen=$visibleWhen)"
}
