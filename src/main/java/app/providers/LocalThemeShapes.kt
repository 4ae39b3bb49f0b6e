package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** Provides the icon shape manager; reading it with no provider throws IllegalStateException. */
@Suppress("UNCHECKED_CAST")
val LocalThemeShapes: ProvidableCompositionLocal<IconShapeState> =
    compositionLocalOf(defaultFactory = MissingProviderFactory(16) as () -> IconShapeState)
