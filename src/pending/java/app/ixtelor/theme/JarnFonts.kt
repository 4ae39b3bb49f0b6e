/*
 * Turns a stored font id into a bundled JarnFontFace and applies such a face to a TextStyle.
 * findFontFace strips an optional "bundled:" prefix, matches the rest against BundledFont ids, and
 * builds a face from the families, scale presets and tracking presets declared here. applyFontFace
 * takes single weight, scale and spacing values, so the caller picks the per-style entries before
 * calling it.
 */
package app.ixtelor.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import brian.home.R

object JarnFonts {
	// Bundled font families
	val barlowCondensedFamily = FontFamily(
		Font(R.font.jarn_barlow_condensed_semibold, FontWeight.SemiBold),
		Font(R.font.jarn_barlow_condensed_bold, FontWeight.Bold),
		Font(R.font.jarn_cp_condensed_extrabold, FontWeight.ExtraBold),
	)

	/**
	 * Each Font entry binds a resource to a weight and style, and Compose picks the closest
	 * registered entry for a requested weight and style.
	 */
	val cpMonoFamily = FontFamily(
		Font(R.font.jarn_cp_mono_regular, FontWeight.Normal),
		Font(R.font.jarn_cp_mono_bold, FontWeight.Bold),
	)

	val cpSerifFamily = FontFamily(
		Font(R.font.jarn_cp_serif_regular, FontWeight.Normal),
		Font(R.font.jarn_cp_serif_italic, FontWeight.Normal, FontStyle.Italic),
	)

	/**
	 * Only one ExtraBold file is registered, so every weight request on this family resolves to
	 * it.
	 */
	val cpRoundedFamily = FontFamily(
		Font(R.font.jarn_cp_rounded_bold, FontWeight.ExtraBold),
	)

	val cpStencilFamily = FontFamily(
		Font(R.font.jarn_cp_stencil, FontWeight.Normal),
	)

	val cpComicFamily = FontFamily(
		Font(R.font.jarn_cp_comic, FontWeight.Normal),
	)

	val cpChromeWideFamily = FontFamily(
		Font(R.font.jarn_cp_chrome_wide, FontWeight.Normal),
	)

	// Font scale configs
	val smallScale = FontScale(titleLg = 0.62f, titleMd = 0.72f, bodyLg = 0.78f, bodyMd = 0.88f, bodySm = 0.90f)
	/**
	 * Any FontScale field left out here, such as displayLg, keeps the constructor's default value.
	 */
	val largeScale = FontScale(titleLg = 0.82f, titleMd = 0.86f, bodyLg = 0.90f, bodyMd = 0.96f, bodySm = 1.0f)
	/**
	 * Leaves out bodyMd, so that style keeps FontScale's default rather than a heading multiplier.
	 */
	val headingScale = FontScale(titleLg = 0.80f, titleMd = 0.84f, bodyLg = 0.88f, bodySm = 1.0f)

	val labelScale = FontScale(titleLg = 0.56f, titleMd = 0.62f, bodyLg = 0.66f, bodySm = 0.86f)
	val bodyScale = FontScale(titleLg = 0.66f, titleMd = 0.74f, bodyLg = 0.80f, bodySm = 0.90f)

	// Tracking configs
	val tightTracking = FontTracking(displayLg = -0.02f, displayMd = -0.01f)
	val bodyTracking = FontTracking(displayLg = -0.01f)
	val headingTracking = FontTracking(displayLg = -0.01f, bodyMd = 0.01f)
	/**
	 * Holds the same values as tightTracking and is kept under its own name for the CP_CHROME_WIDE
	 * face.
	 */
	val displayTracking = FontTracking(displayLg = -0.02f, displayMd = -0.01f)
	val wideTracking = FontTracking(bodySm = 0.01f, bodyMd = 0.02f)
	val looseTracking = FontTracking(displayLg = 0.01f, displayMd = 0.01f, bodySm = 0.02f, bodyMd = 0.03f)

	// Font ids may carry a "bundled:" prefix; unknown ids resolve to no face
	fun findFontFace(fontId: String?): JarnFontFace? = when (
		fontId?.removePrefix("bundled:")?.let { key -> BundledFont.entries.firstOrNull { it.id == key } }
	) {
		// A null id, an id that matches no entry, and BundledFont.DEFAULT all give null, so
		// callers keep their base typography.
		null, BundledFont.DEFAULT -> null
		BundledFont.BARLOW_CONDENSED -> JarnFontFace(
			family = barlowCondensedFamily,
			labelWeight = FontWeight.SemiBold,
			labelStrongWeight = FontWeight.Bold,
		)
		// Reuses the Barlow family, and its ExtraBold weights select the
		// jarn_cp_condensed_extrabold file registered in that family.
		BundledFont.CP_CONDENSED -> JarnFontFace(
			family = barlowCondensedFamily,
			labelWeight = FontWeight.ExtraBold,
			labelStrongWeight = FontWeight.ExtraBold,
			headingWeight = FontWeight.ExtraBold,
		)
		// Mono and serif are the only faces here flagged as text faces.
		BundledFont.CP_MONO -> JarnFontFace(
			family = cpMonoFamily,
			labelWeight = FontWeight.Normal,
			labelStrongWeight = FontWeight.Bold,
			headingWeight = FontWeight.Bold,
			textFace = true,
			scale = smallScale,
			tracking = tightTracking,
		)
		BundledFont.CP_SERIF -> JarnFontFace(
			family = cpSerifFamily,
			labelWeight = FontWeight.Normal,
			labelStrongWeight = FontWeight.Normal,
			headingWeight = FontWeight.Normal,
			textFace = true,
			scale = largeScale,
			tracking = bodyTracking,
		)
		BundledFont.CP_STENCIL -> JarnFontFace(
			family = cpStencilFamily,
			labelWeight = FontWeight.Normal,
			labelStrongWeight = FontWeight.Normal,
			headingWeight = FontWeight.Normal,
			scale = bodyScale,
			tracking = wideTracking,
		)
		BundledFont.CP_COMIC -> JarnFontFace(
			family = cpComicFamily,
			labelWeight = FontWeight.Normal,
			labelStrongWeight = FontWeight.Normal,
			headingWeight = FontWeight.Normal,
			scale = FontScale.DEFAULT,
			tracking = looseTracking,
		)
		BundledFont.CP_ROUNDED -> JarnFontFace(
			family = cpRoundedFamily,
			labelWeight = FontWeight.ExtraBold,
			labelStrongWeight = FontWeight.ExtraBold,
			headingWeight = FontWeight.ExtraBold,
			scale = headingScale,
			tracking = headingTracking,
		)
		BundledFont.CP_CHROME_WIDE -> JarnFontFace(
			family = cpChromeWideFamily,
			labelWeight = FontWeight.Normal,
			labelStrongWeight = FontWeight.Normal,
			headingWeight = FontWeight.Normal,
			scale = labelScale,
			tracking = displayTracking,
		)
	}

	/**
	 * Apply a font face to a [TextStyle].
	 *
	 * Family and style come from the face; size and line height of [base] are
	 * multiplied by [scale].
	 *
	 * @param base the style to derive from.
	 * @param face the resolved face, or null to leave [base] untouched.
	 * @param weight weight override; null keeps the weight of [base].
	 * @param scale size multiplier; null means 1.
	 * @param letterSpacingEm letter spacing in em (null or 0 = keep the spacing of [base]).
	 */
	fun applyFontFace(
		base: TextStyle,
		face: JarnFontFace?,
		weight: FontWeight?,
		scale: Float?,
		letterSpacingEm: Float?,
	): TextStyle {
		// With no face the weight, scale and spacing arguments are ignored as well.
		if (face == null) return base
		// For example, a 20.sp base with scale 0.62 gives 12.4.sp, and a 28.sp line height becomes
		// 17.36.sp.
		val s = scale ?: 1f
		// Line height is scaled only when it is in sp, so em and unspecified heights pass through
		// unchanged. A spacing of 0 counts as no override, which means it can never force zero
		// spacing over a nonzero base value.
		return base.copy(
			fontSize = base.fontSize * s,
			fontFamily = face.family,
			fontWeight = weight ?: base.fontWeight,
			fontStyle = face.style,
			lineHeight = if (base.lineHeight.isSp) base.lineHeight * s else base.lineHeight,
			letterSpacing = if (letterSpacingEm != null && letterSpacingEm != 0f) letterSpacingEm.em else base.letterSpacing,
		)
	}
}
