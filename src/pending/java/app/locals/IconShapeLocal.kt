package app.locals

import androidx.compose.runtime.compositionLocalOf

/** Provides the current icon shape manager. */
object IconShapeLocal {
    /**
     * Kind 0 makes reading this local without a provider throw IllegalStateException.
     */
    val localIconShapeManager = compositionLocalOf(defaultFactory = LocalDefaultProvider(0) as () -> IconShapeManager)
}
