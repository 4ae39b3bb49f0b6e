/*
 * Describes the font set of one look: a required lookId, optional display and label Font2 values,
 * and an optional lookName.
 */
package app.commandpanel

class CommandPanelFonts {
    /**
     * It must be assigned before equals, hashCode or toString runs, or those calls throw.
     */
    lateinit var lookId: String
    var display: Font2? = null
    var label: Font2? = null
    var lookName: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandPanelFonts) return false

        // All four fields must match, so the same lookId with different label fonts is not equal.
        if (lookId != other.lookId) return false
        if (display != other.display) return false
        if (label != other.label) return false
        if (lookName != other.lookName) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order with factor 31, and each null field adds 0 at its step.
        var result = lookId.hashCode()
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (lookName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommandPanelFonts(lookId=$lookId, display=$display, label=$label, lookName=$lookName)"
    }
}
