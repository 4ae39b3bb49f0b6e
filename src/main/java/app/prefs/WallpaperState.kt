package app.prefs

import app.locals.WallpaperType

/** The chosen wallpaper: its path (null when none is set) and its kind. */
data class WallpaperState(
    val wallpaperPath: String? = null,
    val type: WallpaperType = WallpaperType.NONE,
)
