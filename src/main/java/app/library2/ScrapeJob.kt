/*
 * Records one scrape run for a game: backend, state, error, timestamps and media-kind count.
 */
package app.library2

data class ScrapeJobEntity(
    val id: Long = 0,
    val gameId: Long,
    val backend: String = "combined",
    val state: String,
    val errorMessage: String? = null,
    val startedAt: Long?,
    val finishedAt: Long?,
    val mediaKindsWritten: Int = 0
)
