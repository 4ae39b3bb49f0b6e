package app.library3

/**
 * Final tallies of a run; errors counts the entries in errorMessages.
 */
data class Finished(
    val processed: Int,
    val downloads: Int,
    val errors: Int,
    val errorMessages: List<ScrapeError>,
) : ArtSettingsState {
    /** The tallies in the order GameArtFetcher gives them: the messages first. */
    constructor(errorMessages: List<ScrapeError>, processed: Int, downloads: Int, errors: Int) : this(processed, downloads, errors, errorMessages)
}
