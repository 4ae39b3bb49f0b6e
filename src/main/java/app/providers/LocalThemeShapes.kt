package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import app.locals.IconShapeLocal

/**
 * Provides the icon shape manager: the [IconShapeLocal] local itself, so one provider
 * serves both; reading it with no provider throws IllegalStateException.
 */
val LocalThemeShapes: ProvidableCompositionLocal<IconShapeState> = IconShapeLocal.localIconShapeManager
