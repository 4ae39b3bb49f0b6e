package app.prefs

/**
 * How a background image fills its area: cropped to fill it, or fitted inside it.
 */
enum class BackgroundScaleMode {
    Crop,
    Fit,
}
