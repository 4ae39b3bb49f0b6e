package app.systems2

import app.library3.ScrapeDependencies
import app.artwork2.Scraper
import okhttp3.Request

/**
 * The account check's ScreenScraper request (kind 8, AccountRepository.fetchMetadata): the user's details
 * (`ssuserInfos.php`) asked with the developer login of [first]'s token source and the user id [second] and password
 * [third]; the base address is the `api.screenscraper.fr` setting, the service's own by default.
 */
class DispatchAction(@JvmField val kind: Int) : () -> Any? {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    override fun invoke(): Any? {
        val tokens = (first as ScrapeDependencies).tokenSource
        val url = Scraper.screenScraperUrl("ssuserInfos.php", tokens.devId, tokens.devPassword, second as String, third as String).build()
        return Request.Builder().url(url).build()
    }
}
