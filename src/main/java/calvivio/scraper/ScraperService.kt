package calvivio.scraper

/** The art sources the scraper can use. */
enum class ScraperService { ScreenScraper, SteamGridDb }
