/*
 * Serializable lane primary: a box with optional art, open and closed heights, item aspect, and
 * two show flags.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class Lanes(
    override val box: ThemeRect,
    override val art: ArtSpec? = null,
    val openHeight: Float = 0.42f,
    val closedHeight: Float = 0.10f,
    val itemAspect: Float = 0.75f,
    val showStrip: Boolean = true,
    val showLeftOff: Boolean = true
) : ThemePrimary {

    companion object {
    }
}
