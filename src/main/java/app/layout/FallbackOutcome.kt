package app.layout

import app.theme5.JarnThemeSpec

/** The minimal fallback's result: the spec, notes for what couldn't follow, and what the art contributed. */
data class FallbackOutcome(
    val spec: JarnThemeSpec,
    val notes: List<String>,
    val systemsWithArt: Int,
    val fontsUsed: Boolean,
    val perSystemPictures: Int,
) {
    /**
     * Labels the output "EsdeFallbackOutcome" instead of the class name.
     */
    override fun toString() =
        "EsdeFallbackOutcome(spec=$spec, notes=$notes, systemsWithArt=$systemsWithArt, fontsUsed=$fontsUsed, perSystemPictures=$perSystemPictures)"
}
