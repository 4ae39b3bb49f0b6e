package wallpaper

/**
 * Which screen a wallpaper belongs to: the top (default display) or the bottom one.
 */
enum class ThemeMode {
    Top,
    Bottom,
}
