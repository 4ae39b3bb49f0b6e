package app.locals

import androidx.compose.runtime.compositionLocalOf

/** Provides the current OLED mode manager. */
object OledModeLocal {
    /**
     * Kind 3 makes reading this local without a provider throw IllegalStateException.
     */
    val localOledModeManager = compositionLocalOf(defaultFactory = LocalDefaultProvider(3) as () -> OledModeManager)
}
