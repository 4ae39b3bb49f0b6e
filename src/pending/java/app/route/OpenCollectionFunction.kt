/*
 * Opens collection collectionId in three steps: replaces the shared shelf from
 * LibraryThemeListDefaults, refreshes its two flows, then switches the shared navigator to the
 * collection screen.
 */
package app.route

import app.library5.LibraryThemeListDefaults
import app.session.FeatureFlags
import app.navigation.Screen
import app.ui.DispatchAdapter
import app.ui.navigate

/** Opens a collection in the library. */
object OpenCollectionFunction : Function1<Long, Unit> {
    /** Opens the collection [collectionId] and switches to the
     *  collection screen. */
    override fun invoke(collectionId: Long) {
        val state = LibraryThemeListDefaults.defaults
        state.refreshPending = true
        with(state) { setShelf(getShelf().withOpenCollection(collectionId)) }
        // These values are read after setShelf, so both flows mirror the shelf built by
        // withOpenCollection rather than the previous one.
        state.nameFlow.value = state.getShelf().focusedSystemId
        state.idFlow.value = state.getShelf().openSystemId
        val editor = FeatureFlags.navigator
        editor.navigating = true
        val current = editor.currentState()
        editor.setState(current.withScreen(Screen.Collection))
        // The cast throws ClassCastException if the navigator's target is not a DispatchAdapter.
        navigate(editor, editor.target as DispatchAdapter)
    }
}
