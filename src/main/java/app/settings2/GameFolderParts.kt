package app.settings2

import app.esde2.GameFolder
import app.esde2.LibrarySetup
import kotlinx.coroutines.flow.StateFlow

/** The library's game folders, as the setup lists them (its games state). */
val LibrarySetup.folders: StateFlow<List<GameFolder>> get() = games

/** Forgets a game folder by its tree URI, as the setup removes a source. */
suspend fun LibrarySetup.removeFolder(folder: GameFolder) {
    folder.treeUri?.let { forgetPath(it) }
}

object StepFocusStateUtils {
    /** Keeps the folder picked for removal at an index the list still has, or clears it once the list is empty. */
    fun clampSelectedIndex(state: StepFocusState, size: Int) {
        val picked = state.selectedIndex.value as? FolderRemoval ?: return
        if (picked.index >= size) picked.index = size - 1
        if (picked.index < 0) state.selectedIndex.value = null
    }
}
