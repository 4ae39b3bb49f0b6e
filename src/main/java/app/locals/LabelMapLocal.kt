package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.NameStore

/** Provides the store of custom app labels. */
object LabelMapLocal {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<NameStore> { error("No NameStore provided") }

    val current: NameStore
        @Composable @ReadOnlyComposable get() = local.current
}
