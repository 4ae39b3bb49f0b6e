package app.providers

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The wallpaper of one screen (home or frontend), kept in the preferences file [prefsName]: the
 * current wallpaper and the last image, GIF and video picked for it, which the wallpaper options
 * offer again. The values are snapshot state, so the screens that draw them follow each change.
 */
class AppViewModel(context: Context, prefsName: String) {

    /** A wallpaper: the path or URI of its media ([value], null for none) and its [type]. */
    data class Setting(@JvmField val value: String?, @JvmField val type: MediaType)

    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private var current by mutableStateOf(loadCurrent())
    private var image by mutableStateOf(prefs.getString(KEY_IMAGE, null))
    private var gif by mutableStateOf(prefs.getString(KEY_GIF, null))
    private var video by mutableStateOf(prefs.getString(KEY_VIDEO, null))

    private fun loadCurrent(): Setting {
        val typeName = prefs.getString(KEY_TYPE, null)
        val type = MediaType.entries.firstOrNull { it.name == typeName } ?: MediaType.NONE
        return Setting(prefs.getString(KEY_VALUE, null), type)
    }

    fun currentWallpaper(): Setting = current

    fun setCurrentWallpaper(value: String?, type: MediaType) {
        prefs.edit().putString(KEY_VALUE, value).putString(KEY_TYPE, type.name).apply()
        current = Setting(value, type)
    }

    /** Back to no wallpaper of the launcher's own. */
    fun resetToDefault() = setCurrentWallpaper(null, MediaType.NONE)

    /** Shows the ES-DE media of the focused system or game. */
    fun switchToEsde() = setCurrentWallpaper(null, MediaType.ESDE)

    fun imagePath(): String? = image

    fun gifPath(): String? = gif

    fun videoPath(): String? = video

    fun setImageWallpaper(path: String?) {
        prefs.edit().putString(KEY_IMAGE, path).apply()
        image = path
    }

    fun setGifWallpaper(path: String?) {
        prefs.edit().putString(KEY_GIF, path).apply()
        gif = path
    }

    fun setVideoWallpaper(path: String?) {
        prefs.edit().putString(KEY_VIDEO, path).apply()
        video = path
    }

    /** Reads every value again from the preferences file. */
    fun refresh() {
        current = loadCurrent()
        image = prefs.getString(KEY_IMAGE, null)
        gif = prefs.getString(KEY_GIF, null)
        video = prefs.getString(KEY_VIDEO, null)
    }

    private companion object {
        const val KEY_VALUE = "current_wallpaper"
        const val KEY_TYPE = "current_wallpaper_type"
        const val KEY_IMAGE = "image_wallpaper"
        const val KEY_GIF = "gif_wallpaper"
        const val KEY_VIDEO = "video_wallpaper"
    }
}
