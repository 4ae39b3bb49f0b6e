package app.ui.compose2

/**
 * Where the RSS screens get their feeds from.
 */
interface FeedsSource {
    /** Adds the feed at [url], reporting whether it was added, loaded, already there or failed. */
    suspend fun addJingle(url: String): AddResult
}
