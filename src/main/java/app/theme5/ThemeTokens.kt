/*
 * Design tokens: colors are required, while type and radius default to no-argument instances.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemeTokens(
    @JvmField val colors: ThemeColors,
    val type: ThemeTypeScale = ThemeTypeScale(),
    val radius: ThemeRadius = ThemeRadius()
) {
    companion object {
    }
}
