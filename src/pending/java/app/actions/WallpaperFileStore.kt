/*
 * Places picked images in the private wallpaper folder through BackgroundWorkTask, stores the
 * first value of the returned pair as the top or bottom wallpaper URI, and removes files that are
 * no longer referenced. Each save makes the copy first and swaps the stored URI next. Only after
 * that does it pass the previous URI to AppSettingsRows on the IO dispatcher. Every deletion
 * checks both stored wallpaper URIs and the parent folder before it removes anything.
 * syncLockScreen either drops the separate bottom wallpaper or creates one from the current top
 * image using the bottom prefix.
 */
package app.actions

import android.content.Context
import android.net.Uri
import app.canvas.BackgroundWorkTask
import app.providers.AppViewModel
import app.providers.MediaType
import app.settings3.SettingsStore
import app.update.WallpaperFileFilter
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallpaper.ThemeMode

/**
 * Manages wallpaper files in {@code filesDir/jarn_wallpapers/}.
 * Persists URIs to app preferences via [AppViewModel.setCurrentWallpaper].
 */
class WallpaperFileStore(
    private val context: Context,
    private val settingsProvider: Provider<AppViewModel>,
    private val launcherSettingsProvider: Provider<AppViewModel>,
    private val lockScreenProvider: Provider<SettingsStore>,
) {

    init {
        // Every file the filter accepts goes through deleteFile, so files still stored as the top
        // or bottom wallpaper stay, and a missing folder gives an empty array.
        for (item in File(context.filesDir, "jarn_wallpapers").listFiles(WallpaperFileFilter(2)) ?: emptyArray()) {
            deleteFile("file://${item.absolutePath}")
        }
    }

    suspend fun saveWallpaper(uri: Uri, themeMode: ThemeMode): Boolean {
        // Bottom copies get their own prefix, which keeps their names apart from top copies.
        val prefix = if (themeMode == ThemeMode.Bottom) "jarn_wallpaper_bottom_" else "jarn_wallpaper_"
        val destUri = withContext(Dispatchers.IO) {
            // A null result returns false before any stored URI changes.
            BackgroundWorkTask(context, uri, prefix)
        } ?: return false
        if (themeMode == ThemeMode.Bottom) {
            val bottomStore = lockScreenProvider.get()
            // The old URI is read before the new one is stored, so it can still be passed on
            // afterwards.
            val oldBottomUri = bottomStore.bottomWallpaperState.value
            bottomStore.setBottomWallpaperUri(destUri.first)
            withContext(Dispatchers.IO) {
                AppSettingsRows(context, oldBottomUri)
            }
        } else {
            val settings = settingsProvider.get()
            val oldUri = settings.currentWallpaper().value
            // Both parts of the returned pair are stored for the top wallpaper.
            settings.setCurrentWallpaper(destUri.first, destUri.second)
            withContext(Dispatchers.IO) {
                AppSettingsRows(context, oldUri)
            }
        }
        return true
    }

    /** Deletes a wallpaper file if not in use by the top or bottom wallpaper. */
    fun deleteFile(uri: String?) {
        // Null is ignored, and a URI equal to either stored wallpaper is kept.
        if (uri == null) return
        if (uri == settingsProvider.get().currentWallpaper().value) return
        if (uri == lockScreenProvider.get().bottomWallpaperState.value) return
        val file = File(uri.removePrefix("file://"))
        if (file.parentFile == File(context.filesDir, "jarn_wallpapers")) {
            file.delete()
        }
    }

    /**
     * Returns the URI of the current image or GIF wallpaper, taken from the
     * launcher settings when the wallpaper is the launcher's, or null if there
     * is none or its file no longer exists.
     */
    fun getCurrentWallpaperPath(): String? {
        val settings = settingsProvider.get()
        val launcherSettings = launcherSettingsProvider.get()
        var setting = settings.currentWallpaper()
        // A LAUNCHER type defers to the launcher settings' wallpaper when that provider returns a
        // value.
        if (setting.type == MediaType.LAUNCHER && launcherSettings != null) {
            setting = launcherSettings.currentWallpaper()
        }
        val value = if (setting.type == MediaType.IMAGE || setting.type == MediaType.GIF) {
            setting.value
        } else {
            null
        }
        if (value != null) {
            if (value.startsWith("file://") && !File(value.removePrefix("file://")).exists()) {
                return null
            }
            return value
        }
        return null
    }

    suspend fun syncLockScreen(sameOnBoth: Boolean) {
        val bottomStore = lockScreenProvider.get()
        // Nothing to do when the setting doesn't change.
        if (sameOnBoth == bottomStore.wallpaperSameOnBothState.value) return
        if (sameOnBoth) {
            // The bottom path is captured before it is cleared, so it can be passed on after the
            // flag changes.
            val bottomPath = bottomStore.bottomWallpaperState.value
            bottomStore.setWallpaperSameOnBoth(true)
            bottomStore.setBottomWallpaperUri(null)
            withContext(Dispatchers.IO) {
                AppSettingsRows(context, bottomPath)
            }
        } else {
            val currentPath = getCurrentWallpaperPath()
            if (currentPath != null) {
                val uri = Uri.parse(currentPath)
                val destUri = withContext(Dispatchers.IO) {
                    // The current top image is placed under the bottom prefix, and if that step
                    // fails the bottom URI is stored as null.
                    BackgroundWorkTask(context, uri, "jarn_wallpaper_bottom_")
                }
                bottomStore.setBottomWallpaperUri(destUri?.first)
                bottomStore.setWallpaperSameOnBoth(false)
            } else {
                // With no image or GIF wallpaper there is nothing to copy, so only the flag
                // changes and the bottom stays empty.
                bottomStore.setBottomWallpaperUri(null)
                bottomStore.setWallpaperSameOnBoth(false)
            }
        }
    }
}
