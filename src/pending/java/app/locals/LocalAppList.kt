package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.ImageLoader2

/** Provides the loader that caches app icons. */
object LocalAppList {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<ImageLoader2> { error("No ImageLoader2 provided") }

    val current: ImageLoader2
        @Composable @ReadOnlyComposable get() = local.current
}
