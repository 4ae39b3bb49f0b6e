/*
 * Value recording a chosen color scheme, its tier and an optional dark-version string; toString
 * labels it Picked.
 */
package app.layout

import app.ixtelor.theme.ColorScheme
import app.ixtelor.theme.ColorTier

data class PickedTheme(val colors: ColorScheme, val tier: ColorTier, val darkVersion: String?) {
    override fun toString(): String = "Picked(colors=$colors, tier=$tier, darkVersion=$darkVersion)"
}
