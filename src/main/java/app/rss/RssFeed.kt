package app.rss

/**
 * Fields are mutable, and data-class equality compares all of them.
 */
data class RssFeed(
    var url: String,
    var title: String,
    var description: String,
    var refreshIntervalMinutes: Int,
    var lastRefreshedAt: Long =
        0L,
) {
    /** A feed is known by its address. */
    val id: String get() = url
}
