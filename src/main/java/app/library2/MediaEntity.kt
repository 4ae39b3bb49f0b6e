/*
 * Stores the media file paths for one gameId. id defaults to 0, and every path defaults to null
 * when absent.
 */
package app.library2

data class MediaEntity(
    val id: Long = 0,
    val gameId: Long,
    val coverPath: String? = null,
    val marqueePath: String? = null,
    val fanartPath: String? = null,
    val screenshotPath: String? = null,
    val titlescreenPath: String? = null,
    val miximagePath: String? = null,
    val physicalMediaPath: String? = null,
    val videoPath: String? = null
)
