package app.providers

import androidx.compose.runtime.compositionLocalOf

object ProvidedValueLocal {

    /**
     * compositionLocalOf calls ProvidedDefaultFactory(5) only when no value is provided.
     */
    val ProvidedValueLocal = compositionLocalOf(defaultFactory = ProvidedDefaultFactory(5))

}
