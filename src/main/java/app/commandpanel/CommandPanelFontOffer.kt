/*
 * Immutable value that pairs a FontAvailability with an optional TypeScale sample, and equality
 * covers both.
 */
package app.commandpanel

import app.ixtelor.theme.TypeScale

/**
 * The reader composable starts with EditorStateSource as availability and a null sample until a
 * refresh replaces it.
 */
class CommandPanelFontOffer(
    val availability: FontAvailability,
    val sample: TypeScale?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandPanelFontOffer) return false

        if (availability != other.availability) return false
        if (sample != other.sample) return false

        return true
    }

    override fun hashCode(): Int {
        var result = availability.hashCode()
        // A null sample adds 0, so the result is then 31 times the availability hash.
        result = 31 * result + (sample?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommandPanelFontOffer(availability=$availability, sample=$sample)"
    }
}
