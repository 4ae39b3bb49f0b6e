/*
 * An ImportItem that pairs a ColorTier with an optional dark-version string, both mutable.
 */
package app.layout

import app.ixtelor.theme.ColorTier

data class Colors(
    var tier: ColorTier,
    var darkVersion: String?,
) : ImportItem
