/*
 * A mutable RSS entry, tied to its feed by feedUrl, with image, video and audio URLs.
 */
package app.rss

data class RssItem(
    var id: String,
    var feedUrl: String,
    var title: String,
    var link: String,
    var description: String,
    var pubDate: String,
    var imageUrl: String,
    var videoUrl: String,
    var audioUrl: String,
)
