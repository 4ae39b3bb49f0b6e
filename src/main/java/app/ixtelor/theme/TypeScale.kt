/*
 * Stores eight text styles and exposes read-only aliases that each return one of them, so several
 * names share one style. For example, bodySmall, labelSmall and captionStyle all return caption.
 * The aliases are getters rather than stored fields, so copy(body = x) also changes bodyStyle,
 * bodyLarge and bodyMedium.
 */
package app.ixtelor.theme

import androidx.compose.ui.text.TextStyle

/**
 * The Jarn type scale.
 */
data class TypeScale(
  val display: TextStyle,
  val title: TextStyle,
  val heading: TextStyle,
  val body: TextStyle,
  val label: TextStyle,
  val labelStrong: TextStyle,
  val caption: TextStyle,
  val captionStrong: TextStyle,
) {
  // The names other screens read the styles by.
  val headline: TextStyle get() = heading
  val headlineSmall: TextStyle get() = heading
  val titleStyle: TextStyle get() = title
  val titleMedium: TextStyle get() = title
  val bodyStyle: TextStyle get() = body
  val bodyLarge: TextStyle get() = body
  val bodyMedium: TextStyle get() = body
  /**
   * bodyStrong returns labelStrong, not body, so it takes the label's size and weight.
   */
  val bodyStrong: TextStyle get() = labelStrong
  val bodySmall: TextStyle get() = caption
  val labelStyle: TextStyle get() = label
  val labelMedium: TextStyle get() = label
  val labelLarge: TextStyle get() = labelStrong
  val labelSmall: TextStyle get() = caption
  val captionStyle: TextStyle get() = caption
  val routeTitle: TextStyle get() = title

  /**
   * Prints and compares only the eight constructor styles, never the aliases.
   */
  override fun toString(): String =
    "JarnType(display=$display, title=$title, heading=$heading, body=$body, label=$label, " +
      "labelStrong=$labelStrong, caption=$caption, captionStrong=$captionStrong)"
}
