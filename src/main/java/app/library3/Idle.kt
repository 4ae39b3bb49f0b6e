package app.library3

/**
 * No scrape has run yet; a scraper starts here.
 */
object Idle : ArtSettingsState
