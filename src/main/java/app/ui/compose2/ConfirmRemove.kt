/*
 * Holds a URL as a horizontal item update; equality, hashing and toString read only url, so it
 * must be set first.
 */
package app.ui.compose2

class ConfirmRemove : HorizontalItemUpdate {
    lateinit var url: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmRemove) return false
        return url == other.url
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ConfirmRemove(url=$url)"
}
