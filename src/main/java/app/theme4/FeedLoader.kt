/*
 * Downloads a single feed over HTTP and parses its RSS or Atom XML into a FetchResult holding the
 * items plus the channel title and description. One pull-parser loop reads the stream. The fields
 * of the item being read live in local variables, are turned into an RssItemEntity at each closing
 * item or entry tag, and are then cleared. The owning FeedRefresher is used only to turn each
 * item's date text into a timestamp. The connection is disconnected in a finally block whether
 * parsing finishes or throws.
 */
package app.theme4

import android.util.Xml
import app.entity.RssItemEntity
import app.launcher4.FeedRefresher
import app.launcher4.FetchResult
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import org.xmlpull.v1.XmlPullParser

/**
 * input is the feed URL; it is both fetched and stored as feedUrl on every item built from it.
 */
class FeedLoader(
    private val owner: FeedRefresher,
    private val input: String
) {

    /**
     * Blocking network call; errors from URL parsing, the connection or malformed XML propagate to
     * the caller.
     */
    fun parseFeed(): FetchResult {
        val url = URL(input)
        val conn = url.openConnection() as HttpURLConnection
        // Both timeouts are in milliseconds, so connecting and each read may wait up to 15
        // seconds.
        conn.connectTimeout = 15000
        conn.readTimeout = 15000
        conn.setRequestProperty("User-Agent", "Home-Launcher-RSS/1.0")
        conn.instanceFollowRedirects = true

        try {
            val baseStream = conn.inputStream
            // Wraps the stream in an 8192-byte buffer unless the connection already returned a
            // buffered one.
            val stream = if (baseStream is BufferedInputStream) baseStream else BufferedInputStream(baseStream, 8192)
            val parser = Xml.newPullParser()
            // A null encoding lets the parser detect the charset from the XML declaration.
            parser.setInput(stream, null)

            val items = mutableListOf<RssItemEntity>()
            var channelTitle = ""
            var channelDescription = ""
            var title = ""
            var desc = ""
            var link = ""
            var pub = ""
            var img = ""
            var video = ""
            var audio = ""
            var inItem = false
            var inChannel = false
            // currentTag names the element whose text is being read and is blanked at every end
            // tag, so whitespace or text after a closing tag is not credited to it.
            var text = ""
            var currentTag = ""

            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {

                when (event) {
                    XmlPullParser.START_TAG -> {
                        val rawTag = parser.name ?: ""
                        // Keeps only the part after the last colon; "content:encoded" becomes
                        // "encoded" and "dc:date" becomes "date", while a name ending in a colon
                        // keeps its full raw form.
                        currentTag = rawTag.substringAfterLast(':', rawTag).ifEmpty { rawTag }

                        when {
                            rawTag == "channel" || rawTag == "feed" -> {
                                inChannel = true
                            }

                            rawTag == "item" || rawTag == "entry" -> {
                                inItem = true
                            }

                            else -> {
                                if (rawTag == "link" && inItem) {
                                    val rel = parser.getAttributeValue(null, "rel")
                                    // For Atom links, an href is taken when rel is absent or
                                    // "alternate", or when no link is stored yet. A
                                    // rel="enclosure" link seen first fills link, and a later
                                    // alternate link replaces it.
                                    if (rel == null || rel == "alternate" || link.isEmpty()) {
                                        parser.getAttributeValue(null, "href")?.let { link = it }
                                    }
                                }

                                else if (rawTag == "enclosure" && inItem) {
                                    val url = parser.getAttributeValue(null, "url").orEmpty()
                                    val type = parser.getAttributeValue(null, "type").orEmpty()
                                    when {
                                        // Only the first URL of each media kind is kept; enclosure
                                        // types starting with anything else are ignored.
                                        type.startsWith("image") && img.isEmpty() -> img = url
                                        type.startsWith("video") && video.isEmpty() -> video = url
                                        type.startsWith("audio") && audio.isEmpty() -> audio = url
                                    }
                                }
                                else if (rawTag == "itunes:image" || rawTag == "image") {
                                    // A channel-level image is skipped because the href is read
                                    // only inside an item.
                                    if (inItem) {
                                        val href = parser.getAttributeValue(null, "href").orEmpty()
                                        if (href.isNotEmpty() && img.isEmpty()) img = href
                                    }
                                }

                                else if (rawTag == "media:content" || rawTag == "content") {
                                    if (inItem) {
                                        val url = parser.getAttributeValue(null, "url").orEmpty()
                                        val type = parser.getAttributeValue(null, "type").orEmpty()
                                        val medium = parser.getAttributeValue(null, "medium").orEmpty()
                                        // Either the medium attribute or the MIME type prefix
                                        // picks the kind, and an earlier match of the same kind is
                                        // never replaced.
                                        when {
                                            (medium == "image" || type.startsWith("image")) && img.isEmpty() -> img = url
                                            (medium == "video" || type.startsWith("video")) && video.isEmpty() -> video = url
                                            (medium == "audio" || type.startsWith("audio")) && audio.isEmpty() -> audio = url
                                        }
                                    }
                                }

                                else if (rawTag == "media:thumbnail" || rawTag == "thumbnail") {
                                    if (inItem) {
                                        val url = parser.getAttributeValue(null, "url").orEmpty()
                                        // Because image slots fill in document order, an enclosure
                                        // or media:content image that comes earlier wins over a
                                        // thumbnail.
                                        if (url.isNotEmpty() && img.isEmpty()) img = url
                                    }
                                }
                            }
                        }
                    }

                    XmlPullParser.TEXT -> {
                        text = parser.text?.trim() ?: ""
                        // The loop's trailing next() is bypassed by continue, so the parser must
                        // be advanced here.
                        if (text.isEmpty()) {
                            event = parser.next()
                            continue
                        }

                        if (inItem) {
                            // Title, description and date keep the last text seen for their tag,
                            // while text inside a link element only fills link if no href was
                            // stored.
                            when (currentTag) {
                                "title" -> title = text
                                "link" -> {
                                    if (link.isEmpty()) link = text
                                }

                                "description", "encoded", "summary", "content" -> {
                                    desc = text
                                }

                                "pubDate", "published", "updated", "date" -> pub = text
                            }
                        } else if (inChannel) {
                            // Only the first text wins for channel fields, since later title or
                            // description text outside items could come from nested channel
                            // elements.
                            when (currentTag) {
                                "title" -> if (channelTitle.isEmpty()) channelTitle = text
                                "description", "subtitle" -> if (channelDescription.isEmpty()) channelDescription = text
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        val endTag = parser.name ?: ""
                        if (endTag == "item" || endTag == "entry") {
                            // The item's link, or its title when link is empty, serves as the id;
                            // an item with neither is dropped, but its fields are still reset.
                            val guid = link.ifEmpty { title }
                            if (guid.isNotEmpty()) {
                                if (img.isEmpty()) {
                                    // Fall back to the first inline <img> of the description
                                    img = if (desc.isNotBlank()) {
                                        // Captures the first quoted src of an img tag regardless
                                        // of case; for example, <IMG alt="x" src='a.jpg'> yields
                                        // a.jpg, and no match leaves img empty.
                                        val regex = """<img[^>]+src=["']([^"']+)["']""".toRegex(RegexOption.IGNORE_CASE)
                                        regex.find(desc)?.groupValues?.getOrNull(1).orEmpty()
                                    } else {
                                        ""
                                    }
                                }

                                val entity = RssItemEntity(
                                    id = guid,
                                    feedUrl = input,
                                    title = title,
                                    link = link,
                                    description = desc,
                                    pubDate = pub,
                                    pubDateTimestamp = owner.parseDate(pub),
                                    imageUrl = img,
                                    videoUrl = video,
                                    audioUrl = audio
                                )

                                items.add(entity)
                            }

                            // Reset so the next item cannot inherit fields from this one.
                            title = ""
                            desc = ""
                            link = ""
                            pub = ""
                            img = ""
                            video = ""
                            audio = ""
                            inItem = false
                        }
                        currentTag = ""
                    }
                }
                event = parser.next()
            }

            return FetchResult().apply {
                // The items are copied into an ArrayList<Any>.
                this.items = ArrayList<Any>(items)
                this.description = channelDescription
                this.title = channelTitle
            }
        } finally {
            // Runs after a successful return and on any exception, releasing the connection either
            // way.
            conn.disconnect()
        }
    }
}
