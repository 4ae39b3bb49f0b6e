/*
 * Groups UI settings into one serializable tree of nested grid, power, wallpaper and search
 * configs; only appearance is nullable.
 */
package config

import app.config.WallpaperConfig
import kotlinx.serialization.Serializable

/**
 * Each default builds new nested objects per instance, so two default UiConfigs do not share
 * mutable children.
 */
@Serializable
data class UiConfig(
    var gridSettings: GridSettingsConfig = GridSettingsConfig(),
    var appDisplayPreferences: Map<String, String> = emptyMap(),
    var promptForDisplayOnLaunch: Set<String> = emptySet(),
    var powerSettings: PowerSettingsConfig = PowerSettingsConfig(),
    var selectedIconPackage: String? = null,
    var wallpaper: WallpaperConfig = WallpaperConfig(),
    var frontendWallpaper: WallpaperConfig = WallpaperConfig(),
    var searchLayout: SearchLayoutConfig = SearchLayoutConfig(),
    var customAppNames: Map<String, String> = emptyMap(),
    var appearance: AppearanceConfig? = null
)
