package app.scraper

/** No scrape has run since the last reset; the state a finished or cancelled scrape goes back to. */
object ScrapeIdle : ScrapeResult
