package settings

/** The edge of the screen that the bar sits on. */
enum class BarPosition {
    TOP,
    BOTTOM,
}
