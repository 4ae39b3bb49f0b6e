package app.layout

import app.theme5.Orientation
import app.theme5.ThemeColor
import app.theme5.ThemeTint

/**
 * A tag image's colour tint: its base [color] (alpha included), an optional gradient [end] colour, and whether the
 * gradient runs [vertical]ly. [toSpec] converts it to a [ThemeTint].
 */
data class ImageTint(
    var color: TintColor,
    var end: TintColor?,
    var vertical: Boolean,
) {
    /** The [end] colour when it's more opaque than the base [color], else [color]. */
    fun pickColor(): TintColor {
        // Copied to a local so the null check applies to a `var` property.
        val candidate = end
        // On equal alpha the base `color` wins.
        return if (candidate != null && candidate.alpha > color.alpha) candidate else color
    }

    /**
     * An `end` equal to `color` gives no gradient end colour.
     */
    fun toSpec() = ThemeTint(
        color = ThemeColor.fromArgb(packArgb(color)),
        end = end?.takeIf { it != color }?.let { ThemeColor.fromArgb(packArgb(it)) },
        axis = if (vertical) Orientation.Vertical else Orientation.Horizontal,
    )

    /**
     * Labels the output "EsdeImageTint" instead of the class name.
     */
    override fun toString() = "EsdeImageTint(color=$color, end=$end, vertical=$vertical)"
}
