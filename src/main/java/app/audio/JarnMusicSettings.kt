package app.audio

/** Snapshot of the background-music provider state. */
data class JarnMusicSettings(
    var source: CompanionRowItem,
    var folderName: String?,
    var fileName: String?,
    var volume: Float,
    var muted: Boolean
)
