package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/** Provides the settings view model that holds the current theme. */
object LocalThemeSettings {
    @JvmField
    val provider: ProvidableCompositionLocal<SettingsViewModel> = compositionLocalOf {
        // Reading this local with no provider throws IllegalStateException during composition.
        error("ThemeSettings not provided")
    }

    val current: SettingsViewModel
        @Composable @ReadOnlyComposable get() = provider.current
}
