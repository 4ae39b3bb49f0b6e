/*
 * Marks fonts as available for a look, carrying only an optional lookName, and equality and
 * hashing depend on lookName alone, with null hashing to 0.
 */
package app.commandpanel

class Available : FontAvailability {
    var lookName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Available) return false
        return lookName == other.lookName
    }

    override fun hashCode(): Int {
        return lookName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Available(lookName=$lookName)"
    }
}
