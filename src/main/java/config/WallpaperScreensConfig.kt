package config

import kotlinx.serialization.Serializable

/**
 * Exported wallpaper choice for the two screens: whether both show the same wallpaper, and the
 * bottom screen's wallpaper. A null field was not exported and leaves the stored value alone.
 */
@Serializable
data class WallpaperScreensConfig(
    val sameOnBoth: Boolean? = null,
    val bottomUri: String? = null,
)
