package app.esde

import brian.home.R
import calvivio.scraper.ScraperService

/**
 * The scraper pages' AppUtils (calvivio.scraper's status page and result line): a scraping source's name. The fuller
 * app/esde/AppUtils.kt facade, which holds the same function among some forty others, is another version, not yet compiled.
 */
object AppUtils {
    @JvmStatic
    fun getScraperSourceName(source: ScraperService): Int = when (source) {
        ScraperService.ScreenScraper -> R.string.calvivio_scraper_source_screenscraper
        ScraperService.SteamGridDb -> R.string.calvivio_scraper_source_steamgriddb
    }
}
