package app.editor

/**
 * Shape of the area a scrim covers: wider than tall, taller than wide, or square.
 */
enum class WallpaperScale {
    WIDE,
    TALL,
    SQUARE,
}
