/*
 * Plain holder for one feed entry whose nine string fields are all lateinit, so every method here
 * throws if a field it reads is unset. Media presence is a non-empty URL test, uniqueKey joins
 * feed URL and id, and equality and hashing cover all nine fields.
 */
package app.ui.compose2

class RssItem {
    lateinit var id: String
    lateinit var feedUrl: String
    lateinit var title: String
    lateinit var link: String
    lateinit var description: String
    lateinit var dateLabel: String
    lateinit var imageUrl: String
    lateinit var videoUrl: String
    lateinit var audioUrl: String

    fun hasAudio(): Boolean {
        return this.audioUrl.length > 0
    }

    fun hasVideo(): Boolean {
        return this.videoUrl.length > 0
    }

    /**
     * Example: feedUrl "f" and id "1" give "f|1", which FocusController prefixes with "item:".
     */
    fun uniqueKey(): String {
        return this.feedUrl + "|" + this.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RssItem) return false
        // Two entries sharing a uniqueKey but differing in any other field, such as title, are
        // unequal.
        return this.id == other.id &&
            this.feedUrl == other.feedUrl &&
            this.title == other.title &&
            this.link == other.link &&
            this.description == other.description &&
            this.dateLabel == other.dateLabel &&
            this.imageUrl == other.imageUrl &&
            this.videoUrl == other.videoUrl &&
            this.audioUrl == other.audioUrl
    }

    /**
     * Folds fields in the same order as equals with multiplier 31, so equal items hash equal.
     */
    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + this.feedUrl.hashCode()
        result = result * 31 + this.title.hashCode()
        result = result * 31 + this.link.hashCode()
        result = result * 31 + this.description.hashCode()
        result = result * 31 + this.dateLabel.hashCode()
        result = result * 31 + this.imageUrl.hashCode()
        result = result * 31 + this.videoUrl.hashCode()
        return result * 31 + this.audioUrl.hashCode()
    }

    override fun toString(): String {
        return "JarnRssItem(id=$id, feedUrl=$feedUrl, title=$title, link=$link, description=$description, " +
            "dateLabel=$dateLabel, imageUrl=$imageUrl, videoUrl=$videoUrl, audioUrl=$audioUrl)"
    }
}
