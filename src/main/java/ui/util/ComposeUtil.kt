package ui.util

import app.prefs.WallpaperToggleTarget
import app.providers.AppViewModel
import app.providers.MediaType

/**
 * Switches the wallpaper from ES-DE media to the select button's toggle [target], in its order:
 * the default wallpaper, the saved image, GIF or video (the default when that one was never
 * picked), or none.
 */
fun pickMediaByType(target: WallpaperToggleTarget, viewModel: AppViewModel) {
    val saved = when (target.ordinal) {
        0 -> null
        1 -> viewModel.imagePath()?.let { it to MediaType.IMAGE }
        2 -> viewModel.gifPath()?.let { it to MediaType.GIF }
        3 -> viewModel.videoPath()?.let { it to MediaType.VIDEO }
        else -> return viewModel.setCurrentWallpaper(null, MediaType.NONE)
    }
    if (saved != null) viewModel.setCurrentWallpaper(saved.first, saved.second) else viewModel.resetToDefault()
}
