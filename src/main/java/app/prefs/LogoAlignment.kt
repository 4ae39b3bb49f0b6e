package app.prefs

/**
 * Where the marquee logo sits: one of the nine grid places (without the middle row's sides), or a
 * free position.
 */
enum class LogoAlignment {
    TopLeft,
    Top,
    TopRight,
    Center,
    BottomLeft,
    Bottom,
    BottomRight,
    FreePosition,
}
