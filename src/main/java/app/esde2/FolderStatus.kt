package app.esde2

/**
 * State of a game folder, in the order its subtitles are chosen: connected, inside another folder,
 * or needing to be reconnected.
 */
enum class FolderStatus {
    Connected,
    Inside,
    NeedsReconnect,
}
