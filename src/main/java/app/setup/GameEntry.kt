package app.setup

/**
 * One game (or, with system "androidapps", one app) in the ROM search: its title, the path it
 * launches from, its system and the scraped metadata and media paths that may be missing.
 */
data class GameEntry(
    val name: String,
    val path: String,
    val system: String,
    val description: String? = null,
    val developer: String? = null,
    val publisher: String? = null,
    val genre: String? = null,
    val rating: Float = 0f,
    val imagePath: String? = null,
    val thumbnailPath: String? = null,
    val screenshotPath: String? = null,
    val titleScreenPath: String? = null,
    val boxArtPath: String? = null,
    val marqueePath: String? = null,
    val videoPath: String? = null,
) {
    /** The folder that holds the entry's file: [path] up to its last slash, empty for a bare name. */
    val parentPath: String get() = path.substringBeforeLast('/', "")
}
