/*
 * Serializable data class describing one date element of a theme. It holds placement, stacking
 * order, opacity, an optional visibility condition, the date field to show, and its format, style,
 * color and alignment settings, each with a default.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable data class DateItem(
    override val id: String,
    override val rect: Bounds,
    override val z: Int,
    override val opacity: Float = 1f,
    override val visibleWhen: ThemeVisibleWhen? = null,
    val field: DateField,
    val format: DateFormat2 = DateFormat2.Year,
    val style: EditorEdgeSwitch = EditorEdgeSwitch.Label,
    val color: EditorColorRole = EditorColorRole.TextMid,
    val align: Alignment2 = Alignment2.Start,
    val verticalAlign: Alignment2 = Alignment2.Center,
    val stack: String? = null, val slotColor: ThemeColor? = null,
) : ThemeSource, Labeled {
    /**
     * Read-only alias computed on each access. It returns the same `rect` passed to the
     * constructor.
     */
    val position: Bounds get() = rect
    /**
     * The label comes straight from `stack`, so it is null whenever no stack was given.
     */
    override fun getLabel(): String? = stack
}
