/*
 * Keeps the current row source in global Compose state and applies a new one to an editor: it
 * stores the source, marks the editor dirty, resets the drag state, then syncs.
 */
@file:JvmName("SettingsStateKt")

package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.EditorHost
import app.editor.syncEditor
import app.screen.DragState
import app.screen.SettingsEditor

@JvmField
val settingsState: MutableState<ComposeRowSource?> = mutableStateOf(null)

fun applySettings(
    theme: ComposeRowSource?,
    screen: SettingsEditor,
) {
    settingsState.value = theme
    screen.dirty = true
    screen.updateState(
        screen.currentState().snapshot().copy(dragState = DragState.General),
    )
    // Throws ClassCastException when the screen's host is not an EditorHost.
    syncEditor(screen, screen.host as EditorHost)
}
