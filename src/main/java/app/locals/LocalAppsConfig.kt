package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.AppsSettings

/** Provides the app grid's settings. */
object LocalAppsConfig {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<AppsSettings> { error("No AppsSettings provided") }

    val current: AppsSettings
        @Composable @ReadOnlyComposable get() = local.current
}
