/*
 * Serializable text style with zero or null defaults; withFont returns a copy changing only font.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemeTextStyle(
  val size: Float = 0f,
  val lineHeight: Float? = null,
  val weight: Int = 0,
  val font: String? = null,
) {
  fun withFont(value: String?): ThemeTextStyle = copy(font = value)
}
