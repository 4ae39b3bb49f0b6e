package app.library3

/**
 * State of a scrape run.
 */
sealed interface ArtSettingsState
