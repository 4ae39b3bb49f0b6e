package session

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.session.LibrarySection
import app.storage.AppUtils

/** The Library route's tabs in their saved order (the settings' library tab order, then the sections it lacks). */
val librarySectionOrder = mutableStateOf(LibrarySection.entries.toList())

/**
 * Reads the saved order into [librarySectionOrder] and gives the stage's save of a new one, kept in the
 * settings' library tab order.
 */
@Composable
fun rememberSaveLibraryOrder(): (List<LibrarySection>) -> Unit {
    val context = LocalContext.current
    return remember(context) {
        val store = AppUtils.settingsStore(context)
        val saved = store.currentTileSettings().libraryTabOrder
        librarySectionOrder.value = (saved + LibrarySection.entries).distinct()
        val save: (List<LibrarySection>) -> Unit = { order ->
            librarySectionOrder.value = order
            store.updateTileSettings { it.copy(libraryTabOrder = order) }
        }
        save
    }
}
