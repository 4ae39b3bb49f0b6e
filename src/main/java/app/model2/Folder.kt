/*
 * Describes a named folder of package names with a position and optional background color or
 * image.
 */
package app.model2

data class Folder(
    val id: String,
    val name: String,
    val appPackageNames: List<String>,
    val position: AppPosition,
    val backgroundColorArgb: Int?,
    val backgroundImagePath: String?
)
