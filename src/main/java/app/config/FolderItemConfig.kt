package app.config

import kotlinx.serialization.Serializable

/**
 * Serializable data class for folder configuration
 */
@Serializable
data class FolderItemConfig(
    var id: String,
    var name: String,
    var apps: List<String>,
    var x: Float,
    var y: Float,
    var iconSize: Float,
    var backgroundColorArgb: Int?,
    var backgroundImagePath: String?
)
