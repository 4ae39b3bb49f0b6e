package app.layout

import esde.FontRole

/** A font file an EmulationStation theme declares at [path], plus the [role] it stands for. */
data class FontCandidate(val role: FontRole, val path: String) {
    /**
     * Labels the output "EsdeFontCandidate" instead of the class name.
     */
    override fun toString() = "EsdeFontCandidate(role=$role, path=$path)"
}
