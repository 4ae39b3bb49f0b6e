/*
 * Serializable pair of tint colors: a start color and an optional end color.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemeTintColors(var color: ThemeColor,
                      var end: ThemeColor?)
