package app.prefs

/** What the select button's wallpaper toggle switches to; stored by constant name. */
enum class WallpaperToggleTarget {
    SystemWallpaper;

    companion object {
        /** The constant of that name; an unknown name gives SystemWallpaper. */
        @JvmStatic
        fun parseWallpaperType(name: String): WallpaperToggleTarget =
            entries.firstOrNull { it.name == name } ?: SystemWallpaper
    }
}
