package app.scraper

import app.library3.ScrapeError

/**
 * A scrape under way: games processed of [totalCount], downloads skipped as already present,
 * errors so far, the game being fetched (null before the first) and a copy of the errors recorded.
 */
data class ScrapeProgress(
    val processedCount: Int,
    val totalCount: Int,
    val skippedCount: Int,
    val errorCount: Int,
    val currentGame: String?,
    val recentErrors: List<ScrapeError>,
) : ScrapeResult
