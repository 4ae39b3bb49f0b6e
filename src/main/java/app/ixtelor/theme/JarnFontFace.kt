package app.ixtelor.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Font face definition for a JARN theme's typographic identity.
 */
data class JarnFontFace(
	/** The font family. */
	val family: FontFamily,
	/** Default label weight. */
	val labelWeight: FontWeight? = null,
	/** Strong label weight. */
	val labelStrongWeight: FontWeight? = null,
	/** Heading weight override. */
	val headingWeight: FontWeight? = null,
	/** Font style of the face. */
	val style: FontStyle = FontStyle.Normal,
	/** Whether this face is used as a text face. */
	val textFace: Boolean = false,
	/** Per-style font scale multipliers. */
	val scale: FontScale = FontScale.DEFAULT,
	/** Per-style letter spacing (em). */
	val tracking: FontTracking = FontTracking.DEFAULT,
)
