package app.providers

import androidx.compose.runtime.compositionLocalOf
import app.launcher4.HiddenAppsStore

object ProvidedValueLocal {

    /**
     * compositionLocalOf calls MissingProviderFactory(5) only when no value is provided.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val ProvidedValueLocal = compositionLocalOf(defaultFactory = MissingProviderFactory(5) as () -> HiddenAppsStore)

}
