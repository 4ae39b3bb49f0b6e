package scraper

/** The scraper's state while a scrape runs, under the name the ROM details test it by. */
typealias ScraperRunning = app.scraper.ScrapeProgress
