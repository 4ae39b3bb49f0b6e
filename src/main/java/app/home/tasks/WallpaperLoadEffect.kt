package app.home.tasks

import android.util.Log
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType

/**
 * Run by WallpaperDisplay on entry and each time its error flag flips. When the wallpaper that
 * failed to load is the one the picker holds as the home wallpaper, the failure is logged with
 * its path; the stored choice stays, so a source that comes back (a remounted card) shows again.
 */
suspend fun WallpaperLoadEffect(type: WallpaperType, picker: BackgroundMediaPicker, hasError: Boolean) {
    if (!hasError) return
    val state = picker.currentState()
    if (state.type == type) {
        Log.w("WallpaperDisplay", "Could not load the $type wallpaper at ${state.wallpaperPath}; showing the fallback")
    }
}
