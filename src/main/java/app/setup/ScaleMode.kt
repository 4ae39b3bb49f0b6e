package app.setup

/**
 * How a game background image fills its area: cropped to fill it, or fitted inside it.
 */
enum class ScaleMode {
    Crop,
    Fit,
}
