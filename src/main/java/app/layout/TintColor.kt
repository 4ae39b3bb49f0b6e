package app.layout

/**
 * A colour read from a theme stylesheet, each channel 0..255; [alpha] 255 is opaque. Equality compares all four
 * channels.
 */
data class TintColor(val red: Int, val green: Int, val blue: Int, val alpha: Int)

/** Opaque white, where a tint that sets only an end colour starts. */
val WHITE = TintColor(255, 255, 255, 255)

/** True when the colour lets nothing through. */
val TintColor.isOpaque: Boolean
    get() = alpha == 255

/** [color] packed as an ARGB int, alpha in the top byte. */
fun packArgb(color: TintColor): Int =
    (color.alpha shl 24) or (color.red shl 16) or (color.green shl 8) or color.blue

/**
 * Reads a stylesheet colour written as `RRGGBB` or `RRGGBBAA` hex, with an optional `#` and surrounding spaces.
 * The six-digit form is opaque; any other length or a non-hex digit gives `null`.
 */
fun parseColor(value: String?): TintColor? {
    val hex = value?.trim()?.removePrefix("#") ?: return null
    if (hex.length != 6 && hex.length != 8) return null
    val bits = hex.toLongOrNull(16) ?: return null
    // In the eight-digit form alpha is the last byte.
    val alpha = if (hex.length == 8) (bits and 0xFF).toInt() else 255
    val rgb = if (hex.length == 8) bits ushr 8 else bits
    return TintColor(((rgb shr 16) and 0xFF).toInt(), ((rgb shr 8) and 0xFF).toInt(), (rgb and 0xFF).toInt(), alpha)
}

/**
 * Joins a property [prefix] and [name] in camel case, the way stylesheet properties are named: "" and "color" give
 * "color", "selector" and "colorEnd" give "selectorColorEnd".
 */
fun concatCamelCase(prefix: String, name: String): String =
    if (prefix.isEmpty()) name else prefix + name.replaceFirstChar { it.uppercaseChar() }
