/*
 * Holds the wallpaper settings: a type string that defaults to NONE and four optional URIs.
 * WallpaperConfigSerializer encodes and decodes it.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable(with = WallpaperConfigSerializer::class)
data class WallpaperConfig(@kotlin.jvm.JvmField var type: String = "NONE", @kotlin.jvm.JvmField var activeUri: String? = null, @kotlin.jvm.JvmField var savedImageUri: String? = null, @kotlin.jvm.JvmField var savedGifUri: String? = null, @kotlin.jvm.JvmField var savedVideoUri: String? = null) {
    companion object
}
