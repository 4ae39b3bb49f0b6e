package app.locals

/** Kind of home wallpaper; stored by constant name ("NONE" when unset). */
enum class WallpaperType {
    NONE,
    IMAGE,
    GIF,
    VIDEO,
    ESDE,
    TRANSPARENT,
    SOLID_COLOR,
    OLED_GRADIENT,
    UNSUPPORTED,
}
