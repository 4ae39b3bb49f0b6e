package metadata

/** The library scraper's running state, as the scraper setup host names it. */
typealias ScrapeInProgress = app.library3.Running
