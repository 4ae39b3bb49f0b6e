/*
 * Wraps a CommandPanelPalette as an EditorLabelCache and delegates equality, hashing and text to
 * it.
 */
package app.commandpanel

import app.launcher2.CommandPanelPalette

class FreshPalette : EditorLabelCache {
    /**
     * It must be assigned before any comparison or printing, because lateinit throws when read
     * unset.
     */
    lateinit var palette: CommandPanelPalette

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreshPalette) return false
        return palette == other.palette
    }

    override fun hashCode(): Int {
        return palette.hashCode()
    }

    override fun toString(): String {
        return "Fresh(palette=$palette)"
    }
}
