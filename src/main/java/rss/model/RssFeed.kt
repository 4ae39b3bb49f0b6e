/*
 * Mutable record of a feed's URL, text and refresh timing.
 */
package rss.model

data class RssFeed(
    var url: String,
    var title: String,
    var description: String,
    var refreshIntervalMinutes: Int,
    var lastRefreshedAt: Long
)
