package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.HiddenAppsPrefs

/** Provides the hidden-apps and lock preferences of the home pages. */
object SettingsRepositoryKey {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<HiddenAppsPrefs> { error("No HiddenAppsPrefs provided") }

    val current: HiddenAppsPrefs
        @Composable @ReadOnlyComposable get() = local.current
}
