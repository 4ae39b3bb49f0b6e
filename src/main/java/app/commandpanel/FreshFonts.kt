package app.commandpanel

/**
 * Wraps a CommandPanelFonts as an ActionCallbackHolder, and equality, hashing and text all come
 * from fonts.
 */
class FreshFonts : ActionCallbackHolder {
    lateinit var fonts: CommandPanelFonts

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreshFonts) return false
        return fonts == other.fonts
    }

    override fun hashCode(): Int {
        return fonts.hashCode()
    }

    /**
     * The text uses the prefix Fresh, the same prefix FreshPalette prints.
     */
    override fun toString(): String {
        return "Fresh(fonts=$fonts)"
    }
}
