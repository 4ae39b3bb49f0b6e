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
  /**
   * Prints "JarnType" instead of the class name, so logs show that label.
   */
  override fun toString(): String =
    "JarnType(display=$display, title=$title, heading=$heading, body=$body, label=$label, " +
      "labelStrong=$labelStrong, caption=$caption, captionStrong=$captionStrong)"
}
