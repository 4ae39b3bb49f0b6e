package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.SettingsPrefs

/** Provides the home screen's display and powered-off preferences. */
object LocalAppSettings {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<SettingsPrefs> { error("No SettingsPrefs provided") }

    val current: SettingsPrefs
        @Composable @ReadOnlyComposable get() = local.current
}
