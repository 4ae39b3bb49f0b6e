package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Provides the OLED mode manager (the [OledModeLocal] local itself, so one provider serves
 * both); reading it with no provider throws IllegalStateException.
 */
object LocalOledMode {
    @JvmField
    val provider: ProvidableCompositionLocal<OledModeManager> = OledModeLocal.localOledModeManager

    val current: OledModeManager
        @Composable @ReadOnlyComposable get() = provider.current
}
