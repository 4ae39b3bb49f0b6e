/*
 * Pairs an adapted look with the color tier it came from.
 */
package app.ixtelor.theme

data class JarnAdaptedLook(
    val look: JarnLook,
    val match: ColorTier,
)
