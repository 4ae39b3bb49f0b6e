package app.scraper

/** The running scrape was cancelled; published after its job has been joined. */
object ScrapeCancelled : ScrapeResult
