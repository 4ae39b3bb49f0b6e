package app.launcher

import android.net.Uri
import android.provider.DocumentsContract
import app.esde2.AppUtils
import app.library.CommonKt
import app.prefs.SystemFolderMapping
import appstate.AppSingletons
import core.ActivityEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import model.RomDirectory

/**
 * The ROM search state that the main activity, the front end and the ROM search screen share: the
 * system the front end's list has focus on, the list's button events, and the ROM folders picked
 * for systems through the activity's folder picker.
 */
class ButtonState {
    /** The ROM search's query as typed; empty when no search runs. */
    @JvmField
    val searchQuery = MutableStateFlow("")

    /** The game picked in the ROM search's results, or null. */
    @JvmField
    val selection = MutableStateFlow<Any?>(null)

    /** The system the front end's system list has focus on, or null. */
    val focusedSystem = MutableStateFlow<String?>(null)

    /** One event per press of the list's Y button. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val pickerRequests = MutableSharedFlow<RomDirectory>(extraBufferCapacity = 1)

    /** Requests for the ROM folder of a system; the main activity opens the folder picker for each. */
    val directoryPickerRequests: SharedFlow<RomDirectory> = pickerRequests.asSharedFlow()

    /**
     * Links [uri] as the ROM folder of [systemName] in the ES-DE settings' folder mappings, which the
     * library's sources follow (`PlaylistResolver`), shown by its storage path; a pick with no system
     * name is dropped.
     */
    fun onDirectorySelected(systemName: String?, uri: Uri) {
        if (systemName == null) return
        val settings = EntryPointAccessors.fromApplication(AppSingletons.appContext, ActivityEntryPoint::class.java)
            .esdePreferencesManager()
        // A URI that is no document tree, or names no volume, is shown as it is.
        val path = runCatching { CommonKt.toStoragePath(DocumentsContract.getTreeDocumentId(uri)) }.getOrNull()
        AppUtils.addSystemFolderMapping(settings, SystemFolderMapping(systemName, uri.toString(), path ?: uri.toString()))
    }
}
