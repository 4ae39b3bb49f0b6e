package app.audio

/**
 * Editable fields of a jingle pack; existingPath is null when the pack has not been saved yet.
 */
data class PackDraft(
    var packName: String,
    var existingPath: String?,
    var gameName: String,
    var platform: String,
    var fileName: String,
    var audioUri: String,
) {
    /**
     * Lists every field, but labelled JarnJinglePackDraft rather than this class's own name.
     */
    override fun toString(): String =
        "JarnJinglePackDraft(packName=$packName, existingPath=$existingPath, gameName=$gameName, " +
            "platform=$platform, fileName=$fileName, audioUri=$audioUri)"
}
