/*
 * Holds the serializable record of a pinned ROM: its key, name, system, file path, optional media
 * paths, optional launch data and the media type to show. Every media field except the file path
 * may be null.
 */
package app.jalvotec

import kotlinx.serialization.Serializable

/** Info about a pinned ROM. */
@Serializable
data class PinnedRomInfo(
    val key: String,
    val name: String,
    val systemName: String,
    val path: String,
    val artworkPath: String?,
    val marqueeImagePath: String?,
    val screenshotPath: String?,
    val fanartPath: String?,
    val titlescreenPath: String?,
    val miximagePath: String?,
    val physicalMediaPath: String?,
    val emulatorPackage: String?,
    val launchCommand: String?,
    /** Media type to display for this ROM. */
    val displayMediaType: String?,
) {
    companion object {
        /**
         * Returns a copy of info that differs only in displayMediaType; passing null clears it and
         * leaves the other fields as they were.
         */
        fun withDisplayMediaType(info: PinnedRomInfo, displayMediaType: String?): PinnedRomInfo =
            info.copy(displayMediaType = displayMediaType)
    }
}
