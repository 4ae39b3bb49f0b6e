package app.themeeditor

import app.theme5.ThemeViewPatch
import app.viewedit.updateViewSpec

/** Clears what [selected] overrides in the current view: the base override, or one layer's
 *  entries and id. A selection that drops out of the deck falls back to the base. */
fun clearOverrides(selected: EditorSelection): (ThemeEditorState2) -> ThemeEditorState2 = { state ->
    val next = state.updateViewSpec { viewSpec ->
        val patch = viewSpec.patch
        when (selected) {
            Base -> if (patch != null) {
                val cleared = patch.copy(base = null)
                // A patch left equal to an empty ThemeViewPatch is dropped, so the view carries no
                // empty patch.
                viewSpec.copy(patch = if (cleared == ThemeViewPatch()) null else cleared)
            } else {
                viewSpec
            }
            is Layer -> {
                val id = selected.id
                if (patch != null) {
                    val cleared = patch.copy(
                        layers = patch.layers.filter { it.id != id },
                        layerIds = patch.layerIds - id,
                    )
                    // Same rule as for the base: an emptied patch becomes null.
                    viewSpec.copy(patch = if (cleared == ThemeViewPatch()) null else cleared)
                } else {
                    viewSpec
                }
            }
        }
    }
    if (!next.selections().contains(next.selected)) next.copy(selected = Base) else next
}
