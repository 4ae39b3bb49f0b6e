package app.ui.search

/**
 * The values the edit-info dialog saves: every text field as typed (the rating trimmed) and the four
 * image paths, "" where a slot was cleared.
 */
data class EditedGameInfo(
    val name: String,
    val description: String,
    val developer: String,
    val publisher: String,
    val genre: String,
    val players: String,
    val releaseDate: String,
    val rating: String,
    val coverPath: String,
    val screenshotPath: String,
    val fanartPath: String,
    val marqueePath: String,
)
