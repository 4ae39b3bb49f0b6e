package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

/** Provides the wallpaper and background media holder. */
object LocalKeyboardSettings {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<BackgroundMediaPicker> { error("No BackgroundMediaPicker provided") }

    val current: BackgroundMediaPicker
        @Composable @ReadOnlyComposable get() = local.current
}
