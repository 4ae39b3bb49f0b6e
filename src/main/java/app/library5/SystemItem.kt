/*
 * Wraps a LibrarySystem as a list item, equal and hashed by that system alone.
 */
package app.library5

class SystemItem() : ListItem, Marker4 {
    constructor(system: LibrarySystem) : this() {
        this.system = system
    }

    /**
     * Assign before equals, hashCode or toString; the no-argument constructor leaves it unset.
     */
    lateinit var system: LibrarySystem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemItem) return false
        if (system != other.system) return false
        return true
    }

    override fun hashCode(): Int {
        return system.hashCode()
    }

    override fun toString(): String {
        return "System(system=$system)"
    }
}
