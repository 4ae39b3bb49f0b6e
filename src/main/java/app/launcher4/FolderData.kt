/*
 * Serializable record of a folder: its name, member app packages, position, icon size and optional
 * background colour or image.
 */
package app.launcher4

import kotlinx.serialization.Serializable

@Serializable
data class FolderData(
    val id: String,
    val name: String,
    val appPackageNames: List<String>,
    val x: Float,
    val y: Float,
    val iconSize: Float,
    val backgroundColorArgb: Int? = null,
    val backgroundImagePath: String? = null
)
