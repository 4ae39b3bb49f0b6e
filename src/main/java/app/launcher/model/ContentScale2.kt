package app.launcher.model

/**
 * How a tile's image fills its bounds.
 */
enum class ContentScale2 {
    FIT,
    CROP,
}
