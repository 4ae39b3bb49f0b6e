package app.overlay

import androidx.compose.runtime.mutableStateOf

class OverlayState {
    companion object {
        /**
         * The text of the overlay shown now, or null when none is; a disposed overlay clears it.
         */
        @JvmField
        val current = mutableStateOf<String?>(null)
    }
}
