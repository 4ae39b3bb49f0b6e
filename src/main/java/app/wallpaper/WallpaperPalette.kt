package app.wallpaper

/** The system wallpaper's main colours (ARGB), as Android reports them. */
data class WallpaperPalette(
    @JvmField val primary: Int,
    @JvmField val secondary: Int?,
    @JvmField val tertiary: Int?,
)
