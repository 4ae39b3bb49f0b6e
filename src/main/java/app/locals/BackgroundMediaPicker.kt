package app.locals

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import app.prefs.WallpaperState

/**
 * Holds the home wallpaper and the last picked image, GIF and video, and keeps them in
 * "launcher_prefs". SettingsLoader.createWallpaperStore builds it and loads the saved values.
 */
class BackgroundMediaPicker {
    lateinit var context: Context
    lateinit var savedImageUri: MutableState<String?>
    lateinit var savedGifUri: MutableState<String?>
    lateinit var savedVideoUri: MutableState<String?>
    lateinit var wallpaperState: MutableState<WallpaperState>

    fun prefs(): SharedPreferences = context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE)

    fun currentState(): WallpaperState = wallpaperState.value

    /** The current wallpaper; the keyboard reads its type to offer the ES-DE results button. */
    val settings: WallpaperState get() = wallpaperState.value

    fun setImagePath(path: String?) = saveUri(savedImageUri, "saved_image_uri", path)

    fun setGifPath(path: String?) = saveUri(savedGifUri, "saved_gif_uri", path)

    fun setVideoPath(path: String?) = saveUri(savedVideoUri, "saved_video_uri", path)

    /** Shows the media at path as the wallpaper and stores it with its type; a null path clears the stored path. */
    fun applyWallpaper(path: String?, type: WallpaperType) {
        wallpaperState.value = WallpaperState(path, type)
        prefs().edit {
            if (path == null) remove("selected_wallpaper") else putString("selected_wallpaper", path)
            putString("wallpaper_type", type.name)
        }
    }

    /** Removes the wallpaper; the picked media stay saved for the next time. */
    fun clearWallpaper() {
        wallpaperState.value = WallpaperState(null, WallpaperType.NONE)
        prefs().edit {
            remove("selected_wallpaper")
            remove("wallpaper_type")
        }
    }

    private fun saveUri(state: MutableState<String?>, key: String, path: String?) {
        state.value = path
        prefs().edit { if (path == null) remove(key) else putString(key, path) }
    }
}
