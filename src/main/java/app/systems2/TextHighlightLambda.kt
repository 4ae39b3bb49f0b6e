package app.systems2

import app.artwork2.ScraperSource
import app.library3.ArtKind
import app.library3.ChipResult
import app.library3.CredentialsSnapshot
import app.library3.ScrapeDependencies
import app.library3.ScrapedMedia
import app.library3.ScraperResult
import app.library3.SteamGridDbClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * SteamGridDbClient.searchMedia's body: the game is found by [title] with the saved API key, and the
 * first image of each asked kind that SteamGridDB serves (grid, logo, hero as cover, marquee, fanart)
 * is offered; no game found gives no media.
 *
 * Made by AccountRepository.fetchMetadata, it is the account check's body instead: the service's [request] is sent
 * through the sources' HTTP client and its answer told as a [ScraperResult] (a refused login or key is
 * BadCredentials, a spent quota RateLimited, no server Offline, a body the service's [validator] rejects or any
 * other status ServiceProblem).
 */
class TextHighlightLambda private constructor(
    private val client: SteamGridDbClient?,
    private val title: String?,
    private val kinds: Set<ArtKind>?,
    private val sources: ScrapeDependencies?,
    private val request: (() -> Any?)?,
    private val network: ChipResult?,
    private val validator: ((String) -> Boolean)?,
) : suspend (CoroutineScope) -> ScraperResult {
    constructor(client: SteamGridDbClient, title: String, kinds: Set<ArtKind>) : this(client, title, kinds, null, null, null, null)

    constructor(
        sources: ScrapeDependencies,
        request: () -> Any?,
        network: ChipResult,
        validator: (String) -> Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(null, null, null, sources, request, network, validator)

    suspend fun invoke(): Result<List<ScrapedMedia>> = runCatching {
        val client = client!!
        val apiKey = (client.settings.credentialsFlow.value as CredentialsSnapshot).steamGridDbApiKey
        val gameId = client.findGameId(apiKey, title!!) ?: return@runCatching emptyList()
        kinds!!.mapNotNull { kind ->
            val endpoint = ScraperSource.ENDPOINTS[kind] ?: return@mapNotNull null
            val (url, extension) = client.findImage(apiKey, "${ScraperSource.apiBase}/$endpoint/game/$gameId") ?: return@mapNotNull null
            ScrapedMedia(kind, url, extension)
        }
    }

    override suspend fun invoke(scope: CoroutineScope): ScraperResult {
        val call = request!!.invoke() as Request
        val (status, body) = try {
            network!!.fetch { sources!!.httpClient.execute(call) }
        } catch (e: IOException) {
            return ScraperResult.Offline
        }
        return when (status) {
            in 200..299 -> if (validator!!(body)) ScraperResult.Ok else ScraperResult.ServiceProblem
            401, 403 -> ScraperResult.BadCredentials
            // ScreenScraper answers 430 once the day's quota is spent.
            429, 430 -> ScraperResult.RateLimited
            else -> ScraperResult.ServiceProblem
        }
    }
}
