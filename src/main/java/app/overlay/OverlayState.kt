package app.overlay

import androidx.compose.runtime.mutableStateOf

object OverlayState {
    /**
     * The text of the overlay now shown, or null when none is; the effect that publishes it
     * clears it again when it leaves the composition.
     */
    @JvmField
    val current = mutableStateOf<String?>(null)
}
