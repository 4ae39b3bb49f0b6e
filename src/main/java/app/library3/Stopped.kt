package app.library3

/**
 * The run was stopped before it finished; the status page offers to scrape again.
 */
object Stopped : ArtSettingsState
