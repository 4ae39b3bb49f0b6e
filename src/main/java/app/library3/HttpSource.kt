package app.library3

import app.artwork2.Credentials
import app.artwork2.Scraper
import okhttp3.OkHttpClient

/**
 * MediaScraper's ScreenScraper client: a game is looked up by its ROM with the saved account and the
 * developer credentials that ScrapeValidator checks, through the build's ScreenScraper search.
 */
class HttpSource(@JvmField val httpClient: OkHttpClient, private val settings: CredentialsStore) {
    private val account get() = settings.credentialsFlow.value as CredentialsSnapshot

    /** Only with developer credentials in the build and an account saved. */
    fun isConfigured(): Boolean = ScrapeValidator.hasCredentials() && account.hasCredentials()

    /** The game's media by kind; refused credentials or a failed request fail the result. ScreenScraper's search takes no MD5. */
    suspend fun fetchMedia(systemId: Int?, fileName: String, crc32: String?, md5: String?, fileSize: Long?): Result<List<ScrapedMedia>> =
        Scraper(httpClient).search(Credentials("", "", account.ssUserId, account.ssUserPassword), systemId, crc32, fileName, fileSize)
            .map { candidates -> candidates.map { ScrapedMedia(it.mediaType, it.url, it.extension) } }
}
