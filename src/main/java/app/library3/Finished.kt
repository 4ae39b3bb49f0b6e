package app.library3

/**
 * Final tallies of a run; errors counts the entries in errorMessages.
 */
data class Finished(
    val processed: Int,
    val downloads: Int,
    val errors: Int,
    val errorMessages: List<ScrapeError>,
) : ArtSettingsState
