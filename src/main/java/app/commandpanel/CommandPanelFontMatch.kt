/*
 * Pairs a CommandPanelFonts set with a TypeScale. Both properties are lateinit, so equals,
 * hashCode and toString throw if either one is read before it has been assigned.
 */
package app.commandpanel

import app.ixtelor.theme.TypeScale

class CommandPanelFontMatch {
    lateinit var fonts: CommandPanelFonts
    lateinit var type: TypeScale

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandPanelFontMatch) return false

        if (fonts != other.fonts) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31*fonts+type, so the same fonts with a different type give a
        // different hash.
        var result = fonts.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommandPanelFontMatch(fonts=$fonts, type=$type)"
    }
}
