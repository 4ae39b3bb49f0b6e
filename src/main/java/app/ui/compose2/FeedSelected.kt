/*
 * URL wrapper implementing ArtType; data-class equality compares only url.
 */
package app.ui.compose2

data class FeedSelected(val url: String) : ArtType {
    override fun toString(): String = "Feed(url=$url)"
}
