/*
 * Holds a title, description and item list, with value equality: two instances are equal when all
 * three properties are equal, and the hash folds the three property hashes together with a
 * multiplier of 31.
 */
package app.launcher4

class FetchResult {
    /**
     * All three properties are lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException if any of them is read before being set.
     */
    lateinit var title: String
    lateinit var description: String
    lateinit var items: ArrayList<Any>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
		}
        if (other !is FetchResult) {
            return false
		}
        if (this.title != other.title) {
            return false
		}
        if (this.description != other.description) {
            return false
		}
        return this.items == other.items
	}

    override fun hashCode(): Int {
        var result = this.title.hashCode()
        result = result * 31 + this.description.hashCode()
        result = result * 31 + this.items.hashCode()
        return result
	}

    override fun toString(): String = "FetchResult(title=" + this.title + ", description=" + this.description + ", items=" + this.items + ")"
}
