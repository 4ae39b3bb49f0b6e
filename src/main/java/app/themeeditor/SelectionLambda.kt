package app.themeeditor

import app.theme5.SyncStatus
import app.theme5.ThemeViewPatch

/**
 * The editor's edit of one [selection] (ThemeSelectLambda 0, the inspector's "reset this piece" for
 * narrow layouts): kind 1 drops what the selection has of its own in the current view's narrow
 * override, the base's primary patch or the layer's copy and hiding; an emptied override goes.
 */
class SelectionLambda(private val kind: Int) : (ThemeEditorState2) -> ThemeEditorState2 {
    @JvmField
    var selection: EditorSelection? = null

    override fun invoke(state: ThemeEditorState2): ThemeEditorState2 {
        val view = state.spec.views.viewFor(state.view) ?: return state
        val patch = view.narrow ?: return state
        val sel = selection
        val cleared = if (sel is Layer) {
            patch.copy(layers = patch.layers - sel.id, hide = patch.hide - sel.id)
        } else {
            patch.copy(primary = null)
        }
        val updated = view.copy(narrow = if (cleared == ThemeViewPatch()) null else cleared)
        val views = when (state.view) {
            SyncStatus.Systems -> state.spec.views.copy(systems = updated)
            SyncStatus.Games -> state.spec.views.copy(games = updated)
        }
        return state.copy(spec = state.spec.copy(views = views))
    }
}
