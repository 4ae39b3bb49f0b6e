package app.ixtelor.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * A curated look-and-feel: colors, tile shape, card style and optional
 * focus color and name as a single unit.
 */
data class JarnLook(
	/** Stable ID for the look. */
	val lookId: String,
	/** Colors of the look. */
	val colors: JarnColors,
	/** Shape for content tiles. */
	val tileShape: Shape? = null,
	/** Card style. */
	val cardStyle: CardLayout? = null,
	/** Focus indicator color override. */
	val focusColor: Color? = null,
	/** String resource ID of the look's name. */
	val nameRes: Int? = null,
)
