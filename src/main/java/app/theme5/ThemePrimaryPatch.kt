/*
 * Serializable optional overrides for primary layout values such as box, columns, rows, spacing
 * and focus point; every field defaults to null, so decoded input may omit any of them.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemePrimaryPatch(
    val box: ThemeRect? = null,
    val itemsBefore: Int? = null,
    val itemsAfter: Int? = null,
    val focusedScale: Float? = null,
    val showTitle: Boolean? = null,
    val columns: Int? = null,
    val itemAspect: Float? = null,
    val spacing: Float? = null,
    val rows: Int? = null,
    val focusX: Float? = null,
    val focusY: Float? = null,
    val maxItemCount: Float? = null,
) {
    companion object
}
