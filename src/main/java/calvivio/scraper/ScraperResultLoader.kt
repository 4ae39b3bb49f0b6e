/*
 * Fetches metadata for each scraper service in turn, publishes the collected map, then clears the
 * loading flag.
 */
package calvivio.scraper

import app.accounts.AccountRepository
import androidx.compose.runtime.MutableState
import app.library3.ScraperResult
import request.MetadataRequest

internal class ScraperResultLoader(
    private val items: List<ScraperService>,
    private val scraper: AccountRepository,
    private val results: MutableState<Map<ScraperService, ScraperResult>>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun load() {
        results.value = items.associateWith { service ->
            scraper.fetchMetadata(service, MetadataRequest())
        }
        // This runs only after every fetch returns, so a throwing fetch leaves loading set and
        // results unchanged.
        loading.value = false
    }
}
