package app.jingle.model

import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode as empty strings; regex and platform may also be null.
 */
@Serializable
data class JingleEntry(
    var game: String = "",
    var file: String = "",
    var regex: String? = "",
    var platform: String? = ""
) {
    /** The file's path in its pack, as the download (app.ui.CoroutineTask 8) names it. */
    val path: String get() = file

    companion object
}
