/*
 * Progress of a run: counts, current title and errors so far.
 */
package app.library3

data class Running(
    val done: Int = 0,
    val total: Int = 0,
    val downloads: Int = 0,
    val errors: Int = 0,
    val currentTitle: String? = null,
    val errorMessages: List<ScrapeError> = emptyList(),
) : ArtSettingsState
