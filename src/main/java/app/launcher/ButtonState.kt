package app.launcher

import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import model.RomDirectory

/**
 * The ROM search state that the main activity, the front end and the ROM search screen share: the
 * system the front end's list has focus on, the list's button events, and the ROM folders picked
 * for systems through the activity's folder picker.
 */
class ButtonState {
    /** The system the front end's system list has focus on, or null. */
    val focusedSystem = MutableStateFlow<String?>(null)

    /** One event per press of the list's Y button. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val pickerRequests = MutableSharedFlow<RomDirectory>(extraBufferCapacity = 1)

    /** Requests for the ROM folder of a system; the main activity opens the folder picker for each. */
    val directoryPickerRequests: SharedFlow<RomDirectory> = pickerRequests.asSharedFlow()

    private val pickedDirectories = MutableStateFlow<Map<String, Uri>>(emptyMap())

    /** Keeps [uri] as the ROM folder of [systemName]; a pick with no system name is dropped. */
    fun onDirectorySelected(systemName: String?, uri: Uri) {
        if (systemName == null) return
        pickedDirectories.update { it + (systemName to uri) }
    }
}
