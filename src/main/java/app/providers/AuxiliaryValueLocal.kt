package app.providers

import androidx.compose.runtime.compositionLocalOf
import app.locals.OledModeManager

object AuxiliaryValueLocal {

    /**
     * compositionLocalOf calls MissingProviderFactory(19) only when no value is provided.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val AuxiliaryValueLocal = compositionLocalOf(defaultFactory = MissingProviderFactory(19) as () -> OledModeManager)

}
