package editing

import app.theme5.SyncStatus
import app.theme5.ThemeSource
import app.themeeditor.ThemeEditorState2

/**
 * The editor state with the layers of its current view replaced by [transform] of them; the spec's
 * other view is kept. Without a current view the state is returned unchanged.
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
