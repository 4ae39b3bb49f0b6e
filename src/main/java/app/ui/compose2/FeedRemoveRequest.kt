/*
 * Immutable URL update; data-class equality compares url, toString prints Feed.
 */
package app.ui.compose2

data class FeedRemoveRequest(val url: String) : HorizontalItemUpdate {
    override fun toString(): String = "Feed(url=$url)"
}
