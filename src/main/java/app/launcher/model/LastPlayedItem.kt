/*
 * Serializable canvas item with optional display settings. A null count reads as five through
 * countOrDefault, just like an omitted one.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class LastPlayedItem(
    override val id: String,
    val count: Int? = DEFAULT_COUNT,
    val showRandomButton: Boolean? = null,
    val contentScale: ContentScale2? = null,
    val backgroundColorArgb: Long? = null,
    val backgroundCornerRadiusDp: Int? = null,
) : CanvasItem() {
    val countOrDefault: Int get() = count ?: DEFAULT_COUNT

    companion object {
        const val DEFAULT_COUNT = 5
    }
}
