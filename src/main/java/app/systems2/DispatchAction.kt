package app.systems2

import app.library3.ScrapeDependencies
import okhttp3.HttpUrl.Companion.toHttpUrl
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
        val url = (System.getProperty("api.screenscraper.fr", "https://api.screenscraper.fr") + "/api2/ssuserInfos.php").toHttpUrl()
            .newBuilder()
            .addQueryParameter("devid", tokens.devId)
            .addQueryParameter("devpassword", tokens.devPassword)
            .addQueryParameter("softname", "Brirevan")
            .addQueryParameter("output", "json")
            .addQueryParameter("ssid", second as String)
            .addQueryParameter("sspassword", third as String)
            .build()
        return Request.Builder().url(url).build()
    }
}
