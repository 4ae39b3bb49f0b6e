package app.providers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Contains definitions for CompositionLocal values.
 */
object LocalProvidedValues {

    /**
     * Provides the ThemeManager instance.
     */
    val ThemeManagerLocal: ProvidableCompositionLocal<GamingPreferences> = compositionLocalOf {
        // Reading this local with no provider throws IllegalStateException during composition.
        error("ThemeManager not provided")
    }
}
