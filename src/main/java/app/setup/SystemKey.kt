/*
 * Wraps a mutable name whose value alone decides equality, hashing and the "System(name)" text.
 */
package app.setup

import app.util.CoreUtils

class SystemKey(var name: String = "") : CoreUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemKey) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Hashes only name, matching equals, so equal keys share a hash.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "System($name)"
    }
}
