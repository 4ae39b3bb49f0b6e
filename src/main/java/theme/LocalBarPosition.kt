package theme

import androidx.compose.runtime.staticCompositionLocalOf
import settings.BarPosition

/** The edge the bar sits on, for content that lines up with it; the bottom unless provided. */
val LocalBarPosition = staticCompositionLocalOf { BarPosition.BOTTOM }
