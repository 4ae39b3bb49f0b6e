package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.settings3.SwitchCue

/**
 * The switch cue whose settings row has focus, shown in place of the stored one while it has;
 * null when no cue row has focus.
 */
object FocusStore {
    @JvmField
    val focusState: MutableState<SwitchCue?> = mutableStateOf(null)
}
