package app.locals

import androidx.compose.runtime.compositionLocalOf
import app.providers.IconShapeState as IconShapeManager
import app.providers.MissingProviderFactory

/** Provides the current icon shape manager. */
object IconShapeLocal {
    /**
     * Kind 16 makes reading this local without a provider throw IllegalStateException.
     */
    val localIconShapeManager = compositionLocalOf(defaultFactory = MissingProviderFactory(16) as () -> IconShapeManager)
}
