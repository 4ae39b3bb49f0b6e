/*
 * Stand-in for the SteamGridDB web service's client, which ArtworkRepository and ArtworkDownloadJob
 * call; the service can't be reached from here. It has only the members they call. Every search fails
 * with an IOException, which the repository records as the game's SteamGridDB error, and every
 * download answers false, which the job counts as a failed download.
 */
package app.artwork2

import app.scraper.ScrapeCandidate
import java.io.File
import java.io.IOException

class ScraperSource {
    suspend fun search(
        apiKey: String,
        searchTerm: String,
        mediaTypes: Set<*>,
    ): Result<List<ScrapeCandidate>> = Result.failure(IOException("SteamGridDB is not reachable in this build"))

    suspend fun download(url: String, file: File): Boolean = false
}
