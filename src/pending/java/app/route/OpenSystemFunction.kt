/*
 * Opens a system by setting it as both the focused and the open system on the shared shelf,
 * refreshing the shelf's two flows, then moving the shared navigator to the game list.
 */
package app.route

import app.library5.LibraryThemeListDefaults
import app.session.FeatureFlags
import app.navigation.Screen
import app.ui.DispatchAdapter
import app.ui.navigate

/** Opens a system in the library. */
object OpenSystemFunction : Function1<String, Unit> {
    /** Focuses and opens [systemId] and switches to the game list. */
    override fun invoke(systemId: String) {
        val shelf = LibraryThemeListDefaults.defaults
        shelf.refreshPending = true
        // copy keeps every other shelf field, and both fields get the same systemId, so nameFlow
        // and idFlow below end up with equal values.
        with(shelf) { setShelf(getShelf().copy(focusedSystemId = systemId, openSystemId = systemId)) }
        shelf.nameFlow.value = shelf.getShelf().focusedSystemId
        shelf.idFlow.value = shelf.getShelf().openSystemId
        val editor = FeatureFlags.navigator
        editor.navigating = true
        val current = editor.currentState()
        editor.setState(current.withScreen(Screen.GameList))
        navigate(editor, editor.target as DispatchAdapter)
    }
}
