/*
 * Serializable data class holding the layout and art settings of a shelf of items laid out along
 * one axis. The optional tint, saturation, dimming, focus and fit values default to null, meaning
 * unset. It satisfies `ThemePrimary` by exposing `art` as primary and `box` as secondary.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable data class Shelf(
    override val box: Bounds,
    override val art: ArtSpec? = null,
    val axis: Orientation = Orientation.Horizontal,
    val itemsBefore: Int = 2, val itemsAfter: Int = 2,
    val focusedScale: Float = 1.2f, val showTitle: Boolean = true,
    val itemSize: ThemeSize? = null,
    val artTint: ThemeTint? = null,
    val focusedArtTint: ThemeTint? = null,
    val unfocusedArtSaturation: Float? = null,
    val unfocusedArtDimming: Float? = null,
    val focusX: Float? = null,
    val focusY: Float? = null,
    val itemFit: ArtFit? = null,
    val itemPlate: Boolean = true,
    val maxItemCount: Float? = null,
    @JvmField val spine: ThemeShelfSpine? = null,
) : ThemePrimary {
    override fun getPrimary(): ArtSpec? = art
    override fun getSecondary(): Bounds = box
}
