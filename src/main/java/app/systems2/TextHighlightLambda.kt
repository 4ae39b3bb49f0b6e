package app.systems2

import app.artwork2.ScraperSource
import app.library3.ArtKind
import app.library3.CredentialsSnapshot
import app.library3.ScrapedMedia
import app.library3.SteamGridDbClient

/**
 * SteamGridDbClient.searchMedia's body: the game is found by [title] with the saved API key, and the
 * first image of each asked kind that SteamGridDB serves (grid, logo, hero as cover, marquee, fanart)
 * is offered; no game found gives no media.
 */
class TextHighlightLambda(private val client: SteamGridDbClient, private val title: String, private val kinds: Set<ArtKind>) {
    suspend fun invoke(): Result<List<ScrapedMedia>> = runCatching {
        val apiKey = (client.settings.credentialsFlow.value as CredentialsSnapshot).steamGridDbApiKey
        val gameId = client.findGameId(apiKey, title) ?: return@runCatching emptyList()
        kinds.mapNotNull { kind ->
            val endpoint = ScraperSource.ENDPOINTS[kind] ?: return@mapNotNull null
            val (url, extension) = client.findImage(apiKey, "${ScraperSource.apiBase}/$endpoint/game/$gameId") ?: return@mapNotNull null
            ScrapedMedia(kind, url, extension)
        }
    }
}
