package app.providers

import androidx.compose.runtime.compositionLocalOf

object AuxiliaryValueLocal {

    /**
     * compositionLocalOf calls ProvidedDefaultFactory(19) only when no value is provided.
     */
    val AuxiliaryValueLocal = compositionLocalOf(defaultFactory = ProvidedDefaultFactory(19))

}
