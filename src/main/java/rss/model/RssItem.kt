/*
 * Mutable record of one feed entry, tied to its feed by feedUrl.
 */
package rss.model

data class RssItem(
    var id: String,
    var feedUrl: String,
    var title: String,
    var link: String,
    var description: String,
    var pubDate: String,
    var imageUrl: String,
    var videoUrl: String,
    var audioUrl: String
)
