/*
 * Builds Compose text styles from a weight and whole-number sizes, converting fontSize and
 * lineHeight to sp. Both builders share one platform style that turns off font padding, and differ
 * only in font family: the two bundled font resources, or the system sans-serif.
 */
package app.ixtelor.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import brian.home.R

/**
 * Text style builders for the brand face (Barlow Condensed semibold and bold)
 * and the sans-serif face. Both drop the platform font padding.
 */
object TextStyles {
  /**
   * For example, SemiBold with fontSize 16 and lineHeight 20 gives a 16.sp semibold brand face on
   * a 20.sp line.
   */
  fun createStyle(
    fontWeight: FontWeight,
    fontSize: Int,
    lineHeight: Int,
  ): TextStyle = TextStyle(
    fontSize = fontSize.sp,
    fontWeight = fontWeight,
    fontFamily = brandFontFamily,
    lineHeight = lineHeight.sp,
    platformStyle = platformStyle,
  )

  fun createSansSerifStyle(
    fontWeight: FontWeight,
    fontSize: Int,
    lineHeight: Int,
  ): TextStyle = TextStyle(
    fontSize = fontSize.sp,
    fontWeight = fontWeight,
    fontFamily = FontFamily.SansSerif,
    lineHeight = lineHeight.sp,
    platformStyle = platformStyle,
  )
  
  /**
   * Only SemiBold and Bold map to a file here, so any other weight is left to Compose's font
   * matching.
   */
  val brandFontFamily = FontFamily(
    Font(R.font.jarn_barlow_condensed_semibold, FontWeight.SemiBold),
    Font(R.font.jarn_barlow_condensed_bold, FontWeight.Bold),
  )
  val platformStyle = PlatformTextStyle(includeFontPadding = false)
}
