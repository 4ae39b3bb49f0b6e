/*
 * Groups nine display-related managers, such as grid, icon pack, wallpaper and search layout, into
 * one read-only value.
 */
package app.launcher

import app.locals.BackgroundMediaPicker
import app.locals.WallpaperUriLoadEffect

/**
 * copy() lets a caller replace one manager while keeping the others.
 */
internal data class UiManagers(
    val gridSettingsManager: AppsSettings,
    val appDisplayPreferenceManager: ActionConsumer,
    val powerSettingsManager: SettingsPrefs,
    val iconPackManager: IconPackLoader,
    val customIconManager: ImageLoader2,
    val globalIconRefreshManager: WallpaperUriLoadEffect,
    val wallpaperManager: BackgroundMediaPicker,
    val searchLayoutManager: SettingsState,
    val customAppNameManager: SettingsSliderItem
)
