package app.system

import android.app.WallpaperManager
import android.content.Context
import app.wallpaper.WallpaperPalette

/** Reads the system wallpaper's colours for the shell root's look. */
class WallpaperSource(private val context: Context) {
    /** The wallpaper's colours, or null when the system reports none. */
    fun palette(): WallpaperPalette? {
        val colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM) ?: return null
        return WallpaperPalette(colors.primaryColor.toArgb(), colors.secondaryColor?.toArgb(), colors.tertiaryColor?.toArgb())
    }
}
