package landatro

/** The field of a jingle entry that the text dialog edits: pack name, game name, platform or file name. */
enum class FieldKey {
    PACK_NAME,
    GAME_NAME,
    PLATFORM,
    FILE_NAME,
}
