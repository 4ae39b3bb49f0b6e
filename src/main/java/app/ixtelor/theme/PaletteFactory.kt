package app.ixtelor.theme

import androidx.compose.ui.graphics.Color

/**
 * Assembles a complete [ColorScheme] from eleven ARGB values, deriving the
 * contrasting colors and a translucent background.
 */
object PaletteFactory {
  val baseColor = Color(0xFF0A0908)
  val highlightColor = Color(0xFF080706).copy(alpha = 0.82f)
  private val pressColor = Color(0xFFE5DED8)
  val highlightText = Color(0xFFF2C14E)

  /**
   * Each Long is 0xAARRGGBB, e.g. 0xFF141211 is opaque. Arguments go to ColorScheme by position,
   * so the order must match its parameters. The colors drawn on border and statusBackground are
   * derived, and the last entry is background at 78% alpha.
   */
  fun createPalette(
    background: Long,
    surface: Long,
    raised: Long,
    overlay: Long,
    muted: Long,
    primary: Long,
    secondary: Long,
    border: Long,
    focus: Long,
    statusBackground: Long,
    statusText: Long,
  ): ColorScheme = ColorScheme(
    Color(background),
    Color(surface),
    Color(raised),
    Color(overlay),
    Color(muted),
    Color(primary),
    Color(secondary),
    Color(border),
    contrastingColor(Color(border)),
    Color(focus),
    baseColor,
    Color(statusBackground),
    contrastingColor(Color(statusBackground)),
    Color(statusText),
    Color(background).copy(alpha = 0.78f),
  )

  /** Resolves the [ColorScheme] for a [JarnLook], applying any focus color override. */
  fun lookPalette(look: JarnLook): ColorScheme {
    // copy builds a new scheme, so look.colors itself never changes.
    val focus = look.focusColor
    return if (focus != null) look.colors.copy(focus = focus) else look.colors
  }
}
