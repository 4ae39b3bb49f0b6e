package app.locals

import androidx.compose.runtime.compositionLocalOf
import app.providers.MissingProviderFactory

/** Provides the current OLED mode manager. */
object OledModeLocal {
    /**
     * Kind 19 makes reading this local without a provider throw IllegalStateException.
     */
    val localOledModeManager = compositionLocalOf(defaultFactory = MissingProviderFactory(19) as () -> OledModeManager)
}
