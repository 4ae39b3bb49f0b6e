package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Focused-look id shared across the settings screens, or null when none is set.
 */
object LookStateHolder {
    /**
     * Written by LiveLookPreview and reset to null when its preview ends.
     */
    val focusedLook: MutableState<String?> = mutableStateOf<String?>(null)
}
