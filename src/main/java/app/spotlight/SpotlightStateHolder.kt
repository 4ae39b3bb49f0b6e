package app.spotlight

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Shared spotlight state holder. */
internal object SpotlightStateHolder {
    /** The deck button that was focused when spotlight opened — see [DeckFocus]. */
    val focus: MutableState<DeckFocus?> = mutableStateOf(null)
}
