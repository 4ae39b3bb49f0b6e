/*
 * Wraps a single url as an Interval whose equality and hash depend only on that url.
 */
package app.ui.compose2

class UrlInterval(var urlCurrent : String) : Interval {
    override fun toString(): String {
        return "Interval(url=$urlCurrent)"
    }

    override fun hashCode(): Int {
        return urlCurrent.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is UrlInterval) {
            return false
        }
        // Two intervals are equal only when both are UrlInterval and their urls match as strings.
        return urlCurrent == obj.urlCurrent
    }
}
