package editing

import app.theme5.SyncStatus
import app.theme5.ThemeSource
import app.themeeditor.Layer
import app.themeeditor.ThemeEditorState2

/**
 * This state with the current view's layers replaced by [transform] of them (EditorUtils' per-layer
 * and all-layer edits go through it); without a current view the state is returned as it is.
 */
fun ThemeEditorState2.applyTransform(transform: (List<ThemeSource>) -> List<ThemeSource>): ThemeEditorState2 {
    val views = spec.views
    val current = views.viewFor(view) ?: return this
    val updated = current.copy(layers = transform(current.layers))
    val newViews = when (view) {
        SyncStatus.Systems -> views.copy(systems = updated)
        SyncStatus.Games -> views.copy(games = updated)
    }
    return copy(spec = spec.copy(views = newViews))
}

/**
 * Applies [transform] to the selected layer of the current view; a null result removes the layer.
 * Without a selected layer the state is returned as it is.
 */
fun ThemeEditorState2.updateSelected(transform: (ThemeSource) -> ThemeSource?): ThemeEditorState2 {
    val id = (selected as? Layer)?.id ?: return this
    return applyTransform { layers -> layers.mapNotNull { if (it.id == id) transform(it) else it } }
}
