package app.themeeditor

import app.filecache.JarnThemeEntry
import app.filecache.ThemeOrigin
import app.narrow.fitNarrow
import app.theme5.ThemeSource
import app.theme5.JarnThemeSpec
import app.themespec.ThemeLayer
import app.themespec.ThemeView
import app.theme5.ViewSpec

/** Everything the theme editor holds for the theme [themeId] being edited. */
data class ThemeEditorState(
    val themeId: String,
    val spec: JarnThemeSpec,
    val view: ThemeView,
    val selected: EditorSelection,
    val tab: EditorTab,
    val sheetFocused: Boolean,
    val held: ThemeEditorHold?,
    val axis: EditorAxis,
    val snap: Boolean,
    val narrow: Boolean,
) {
    /** The edited theme as a user entry, editable unless its meta marks it built in. */
    fun toEntry(): JarnThemeEntry =
        JarnThemeEntry(themeId, ThemeOrigin.User, ThemeSource(spec, emptyMap()), editable = !spec.meta.builtIn)

    /** The layer deck: the base first, then the current view's layers. */
    fun selections(): List<EditorSelection> =
        listOf(Base) + (viewSpec()?.layers ?: emptyList()).sortedBy { it.id }.map { Layer(it.id) }

    /** The spec of the current view, fitted to narrow layouts when [narrow] is set. */
    fun viewSpec(): ViewSpec? {
        val viewSpec = spec.views.forView(view) ?: return null
        // Fitted afresh on each call, so selections and layer also see the narrow layers.
        return if (narrow) fitNarrow(viewSpec, 1, 1) else viewSpec
    }

    fun layer(id: String): ThemeLayer? = viewSpec()?.layers?.firstOrNull { it.id == id }

    /** Moves the selection [step] entries along the deck, wrapping at both ends. */
    fun cycleSelected(step: Int): ThemeEditorState {
        val deck = selections()
        // A selection missing from the deck counts as the base at index 0. The deck is never
        // empty, since the base is always in it.
        val index = deck.indexOf(selected).coerceAtLeast(0) + step
        // mod keeps the index non-negative: in a deck of three, index 0 with step -1 gives 2, the
        // last layer.
        return copy(selected = deck[index.mod(deck.size)])
    }

    /** Moves [step] tabs along, wrapping at both ends. */
    fun cycleTab(step: Int): ThemeEditorState {
        val tabs = EditorTab.entries
        return copy(tab = tabs[(tabs.indexOf(tab) + step).mod(tabs.size)])
    }
}
