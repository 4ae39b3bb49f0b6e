package app.audio

/**
 * Where the background music plays from: a folder of tracks or a single file, as the jingle
 * controller's path kind tells (JarnMusicSettings.source).
 */
enum class CompanionRowItem {
    Folder,
    File,
}
