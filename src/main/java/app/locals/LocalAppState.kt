package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher.PagePersistence

/** Provides the persisted page configuration. */
object LocalAppState {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<PagePersistence> { error("No PagePersistence provided") }

    val current: PagePersistence
        @Composable @ReadOnlyComposable get() = local.current
}
