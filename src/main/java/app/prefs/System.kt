package app.prefs

import app.shell.util.ScreenHelpers

/**
 * Represents a game system with a name
 */
class System(
    /**
     * The name of the system
     */
    var name: String
) : ScreenHelpers() {

    /**
     * Systems are equal by name alone. Because name is mutable, renaming a System already in a
     * hash set breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is System) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "System($name)"
    }
}
