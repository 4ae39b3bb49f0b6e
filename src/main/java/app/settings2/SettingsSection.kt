package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.esde2.GameFolder
import app.esde2.LibrarySetup
import app.ixtelor.theme.JarnTheme
import kotlinx.coroutines.flow.StateFlow

/** A settings group: its title over its rows, spaced by the theme's item gap, as SettingsRowsKt's SettingsGroup lays one out. */
@Composable
fun SettingsSection(content: @Composable () -> Unit, titleRes: Int) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(JarnTheme.space.itemGap)) {
        JarnText(stringResource(titleRes), JarnTheme.type.labelStrong, JarnTheme.colors.text, maxLines = 1)
        content()
    }
}

/** The library's game folders, as the setup lists them (its games state). */
val LibrarySetup.folders: StateFlow<List<GameFolder>> get() = games

/** Forgets a game folder by its tree URI, as the setup removes a source. */
suspend fun LibrarySetup.removeFolder(folder: GameFolder) {
    folder.treeUri?.let { forgetPath(it) }
}

object StepFocusStateUtils {
    /** Keeps the folder picked for removal at an index the list still has, or clears it once the list is empty. */
    @JvmStatic
    fun clampSelectedIndex(state: StepFocusState, size: Int) {
        val picked = state.selectedIndex.value as? FolderRemoval ?: return
        val index = state.clampedIndex(List(size) { it })
        if (index == null) state.selectedIndex.value = null else picked.index = index
    }
}
