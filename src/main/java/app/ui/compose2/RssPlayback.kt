/*
 * Holds one mutable set of playback display fields and gives it value semantics: toString,
 * hashCode and equals all cover the same nine properties in declaration order, so two instances
 * with equal fields compare equal and hash alike.
 */
package app.ui.compose2

class RssPlayback(
    var title : String,
    var artist : String?,
    var imageUrl : String?,
    var isPlaying : Boolean,
    var isBuffering : Boolean,
    var isSystemMedia : Boolean,
    var itemId : String?,
    var feedUrl : String?,
    var volume : Float
) {
    override fun toString(): String {
        return "JarnRssPlayback(title=$title, artist=$artist, imageUrl=$imageUrl, isPlaying=$isPlaying, isBuffering=$isBuffering, isSystemMedia=$isSystemMedia, itemId=$itemId, feedUrl=$feedUrl, volume=$volume)"
    }

    override fun hashCode(): Int {
        // Folds each property into a running total that is multiplied by 31 at each step, with a
        // null String property contributing 0, the same scheme the rest of the method continues
        // for itemId, feedUrl and volume.
        val headHash = ((((((((((title.hashCode() * 31) + (artist?.hashCode() ?: 0)) * 31) + (imageUrl?.hashCode() ?: 0)) * 31) + isPlaying.hashCode()) * 31) + isBuffering.hashCode()) * 31) + isSystemMedia.hashCode()) * 31
        val id = itemId
        var feedHash = 0
        val withItemId = (headHash + (id?.hashCode() ?: 0)) * 31
        val feed = feedUrl
        if (feed != null) {
            feedHash = feed.hashCode()
        }
        return (((withItemId + feedHash) * 31) + java.lang.Float.hashCode(volume))
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is RssPlayback) {
            return false
        }

        val other = obj
        if (title != other.title) {
            return false
        }
        if (artist != other.artist) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (isPlaying != other.isPlaying) {
            return false
        }
        if (isBuffering != other.isBuffering) {
            return false
        }
        if (isSystemMedia != other.isSystemMedia) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (feedUrl != other.feedUrl) {
            return false
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the bit-based Float.hashCode used for volume, so equal objects always get equal hashes.
        return java.lang.Float.compare(volume, other.volume) == 0
    }
}
