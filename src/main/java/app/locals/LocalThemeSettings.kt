package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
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

    /** Pairs value with this local for a CompositionLocalProvider, as the app's theme root does. */
    infix fun provides(value: SettingsViewModel): ProvidedValue<SettingsViewModel> = provider provides value
}
