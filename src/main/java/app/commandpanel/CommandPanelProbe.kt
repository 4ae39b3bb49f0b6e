/*
 * Couples a MatchState with an optional CommandPanelPalette, and equals, hashCode and toString
 * read availability, which must be set first.
 */
package app.commandpanel

import app.launcher2.CommandPanelPalette

class CommandPanelProbe {
    /**
     * Because this is lateinit, comparing or hashing an unset probe throws instead of treating it
     * as null.
     */
    lateinit var availability: MatchState
    var palette: CommandPanelPalette? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandPanelProbe) return false

        if (availability != other.availability) return false
        if (palette != other.palette) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availability.hashCode()
        // A missing palette adds 0, so two probes with the same state and no palette hash alike.
        result = 31 * result + (palette?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommandPanelProbe(availability=$availability, palette=$palette)"
    }
}
