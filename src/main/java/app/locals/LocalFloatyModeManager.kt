package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.FloatyModeState

/** Provides the floaty mode state to the free-positioned apps layout. */
object LocalFloatyModeManager {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<FloatyModeState> { error("No FloatyModeState provided") }

    val current: FloatyModeState
        @Composable @ReadOnlyComposable get() = local.current
}
