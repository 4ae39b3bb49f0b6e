package app.library3

/**
 * The run was stopped before it finished; the status page offers to scrape again.
 */
object Stopped : ArtSettingsState

/** A run cancelled before it finished, as GameArtFetcher names it: the stopped state. */
typealias Cancelled = Stopped
