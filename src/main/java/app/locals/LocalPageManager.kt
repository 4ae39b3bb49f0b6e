package app.locals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.launcher4.PageTypeStore

/** Provides the store of the home pages and their types. */
object LocalPageManager {
    /** Reading it without a provider throws IllegalStateException. */
    @JvmField
    val local = compositionLocalOf<PageTypeStore> { error("No PageTypeStore provided") }

    val current: PageTypeStore
        @Composable @ReadOnlyComposable get() = local.current
}
