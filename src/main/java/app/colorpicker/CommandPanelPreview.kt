package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Whether the command panel's fonts are previewed: while on, the shell root reads them even when
 * the setting to match them is off.
 */
object CommandPanelPreview {
    @JvmField
    val enabled: MutableState<Boolean> = mutableStateOf(false)
}
