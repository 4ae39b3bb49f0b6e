package app.pinned

import kotlinx.serialization.Serializable

/**
 * Media paths default to null, so serialized data without them still decodes.
 */
@Serializable
data class PinnedRomInfo(
    var key: String,
    var name: String,
    var systemName: String,
    var path: String,
    var artworkPath: String?,
    var marqueeImagePath: String? = null,
    var screenshotPath: String? = null,
    var fanartPath: String? = null,
    var titlescreenPath: String? = null,
    var miximagePath: String? = null,
    var physicalMediaPath: String? = null,
    var emulatorPackage: String?,
    var launchCommand: String?,
    /** Display media type label; replaced via [withDisplayMediaType]. */
    var displayMediaType: String? = null,
) {
    // The canvas tab keys a ROM's display and favourite by these: its emulator's package, its file
    // extension and its key.
    val packageName: String get() = emulatorPackage.orEmpty()
    val extension: String get() = path.substringAfterLast('.', "")
    val id: String get() = key

    /**
     * Leaves info unchanged; copy carries every other field over to the result.
     */
    companion object {
        /** Returns a copy of [info] with [displayMediaType] replaced. */
        fun withDisplayMediaType(
            info: PinnedRomInfo,
            displayMediaType: String?,
        ): PinnedRomInfo =
            info.copy(
                displayMediaType = displayMediaType,
            )
    }
}
