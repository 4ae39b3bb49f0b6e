package app.refresh.indicator

/**
 * How a focused item is marked: an outline (Ring, Glide, Border), a scale or a float, the last two
 * alone or with a border.
 */
enum class BorderStyle {
    Ring,
    Glide,
    Border,
    Scale,
    ScaleBorder,
    Float,
    FloatBorder,
}
