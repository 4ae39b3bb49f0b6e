/*
 * Holds the launcher's display settings, and every property has a default.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jr.brian.home.data.config.UiConfig")
data class UiConfig(
    var gridSettings: GridSettingsConfig = GridSettingsConfig(),
    var appDisplayPreferences: Map<String, String> = emptyMap(),
    var powerSettings: PowerSettingsConfig = PowerSettingsConfig(),
    var selectedIconPackage: String? = null,
    var wallpaper: WallpaperConfig = WallpaperConfig(),
    var searchLayout: SearchLayoutConfig = SearchLayoutConfig(false),
    var customAppNames: Map<String, String> = emptyMap(),
)
