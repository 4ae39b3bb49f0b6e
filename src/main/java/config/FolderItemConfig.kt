/*
 * Serializable folder record: app list, x/y position, icon size, and optional background colour or
 * image path.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
data class FolderItemConfig(
    var id: String,
    var name: String,
    var apps: MutableList<String>,
    var x: Float,
    var y: Float,
    var iconSize: Float,
    var backgroundColorArgb: Int?,
    var backgroundImagePath: String? = null
)
