package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.providers.MissingProviderFactory

/** Provides the OLED mode manager; reading it with no provider throws IllegalStateException. */
object LocalOledMode {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val provider: ProvidableCompositionLocal<OledModeManager> =
        compositionLocalOf(defaultFactory = MissingProviderFactory(19) as () -> OledModeManager)

    val current: OledModeManager
        @Composable @ReadOnlyComposable get() = provider.current
}
