/*
 * Holds a match card's state, enabled flag and optional ColorScheme preview, with equality over
 * all three.
 */
package app.commandpanel

import app.ixtelor.theme.ColorScheme

class JarnMatchCard(
    @JvmField val state: MatchCommandStatus,
    @JvmField val enabled: Boolean,
    @JvmField val preview: ColorScheme?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JarnMatchCard) return false

        if (state != other.state) return false
        if (enabled != other.enabled) return false
        if (preview != other.preview) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        // The flag's hash still counts here, so enabled and disabled cards with the same state
        // hash differently.
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "JarnMatchCard(state=$state, enabled=$enabled, preview=$preview)"
    }
}
