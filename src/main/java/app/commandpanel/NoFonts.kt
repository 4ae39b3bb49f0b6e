/*
 * Marks a look with no fonts. It mirrors Available, but the type check keeps it unequal to an
 * Available that has the same lookName.
 */
package app.commandpanel

class NoFonts : FontAvailability {
    var lookName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoFonts) return false
        return lookName == other.lookName
    }

    override fun hashCode(): Int {
        return lookName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NoFonts(lookName=$lookName)"
    }
}
