package app.launcher.model

/**
 * Which way a canvas page scrolls; HORIZONTAL counts rows, VERTICAL counts columns.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
