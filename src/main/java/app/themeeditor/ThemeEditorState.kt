package app.themeeditor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.filecache.JarnThemeEntry
import app.filecache.FetchTask as ThemeOrigin
import app.narrow.fitNarrow
import app.navigation.FeatureFlags
import app.navigation.Screen
import app.theme5.JarnThemeSpec
import routing.syncNavigation
import app.library5.LibraryBuiltInTheme as ThemeSource
import app.theme5.ViewSpec
import app.theme5.ThemeSource as ThemeLayer
import app.theme5.SyncStatus as ThemeView

/**
 * Singleton holding hoisted state for the theme editor.
 *
 * The state lives outside the Compose tree. [closeEditor] clears it when the
 * user exits the editor.
 */
object ThemeEditorState {
    /** @see getCurrent */
    val state: MutableState<ThemeEditorState2?> = mutableStateOf(null)

    /** Undo history stack (bottom = oldest), capped at 100 entries. */
    val undoStack = ArrayDeque<JarnThemeSpec>()
    /** Redo history stack (bottom = oldest), cleared on new edit. */
    val redoStack = ArrayDeque<JarnThemeSpec>()

    /** Reactive flag: true when the undo stack is non-empty. */
    @JvmField
    val canUndo = mutableStateOf(false)
    /** Reactive flag: true when the redo stack is non-empty. */
    val canRedo = mutableStateOf(false)
    var undoDepth = 0

    val loadingState = mutableStateOf<List<Any>>(emptyList())
    val pendingState = mutableStateOf<List<Any>>(emptyList())

    var lastAppliedState: JarnThemeSpec? = null
    var pendingRestore: JarnThemeSpec? = null

    /**
     * This does nothing when no editor state is open. Edits that leave the spec equal, such as
     * selection-only changes, keep both the undo and redo stacks intact.
     */
    fun applyEdit(update: (ThemeEditorState2) -> ThemeEditorState2) {
        val cur = getCurrent() ?: return
        val oldSpec = cur.spec
        val updated = update(cur)
        // Only push to undo if the spec actually changed.
        if (updated.spec != oldSpec) {
            pushUndo(oldSpec)
        }
        setCurrent(updated)
    }

    @JvmField
    val generation = mutableIntStateOf(0)

    /**
     * Reads the current editor state from the singleton.
     */
    @JvmStatic
    fun getCurrent(): ThemeEditorState2? = state.value

    /**
     * Writes new editor state into the singleton.
     */
    @JvmStatic
    fun setCurrent(o: ThemeEditorState2?) {
        state.value = o
    }

    /** Clears the editor state and, if the editor screen is current, navigates away from it. */
    fun closeEditor() {
        setCurrent(null)
        FeatureFlags.also {
            if (it.currentEntry().screen() == Screen.ThemeEditor) {
                it.exiting = true
                it.navigate(it.currentEntry().parent())
                syncNavigation(it, it.host)
            }
        }
    }

    /**
     * Consumes [pendingRestore]: while a layer is held and the spec differs from it,
     * pushes it onto the undo stack and remembers the current spec.
     */
    fun undo() {
        val target = pendingRestore ?: return
        // This is cleared before the checks below, so a pending restore is used at most once even
        // when undo returns early.
        pendingRestore = null
        val o = getCurrent() ?: return
        val current = o.spec
        // Nothing is recorded when no layer is held or the spec already equals the target.
        if (getCurrent()?.held == null || current == target) return

        pushUndo(target)
        // This counts only pushes made here, not those from applyEdit.
        undoDepth++
        lastAppliedState = current
    }

    /**
     * Pushes [oldSpec] onto the undo stack, clearing redo, and caps undo at 100 entries.
     */
    @JvmStatic
    fun pushUndo(oldSpec: JarnThemeSpec) {
        undoStack.addLast(oldSpec)
        // The 101st entry drops the oldest, so after 150 edits only the latest 100 remain.
        if (undoStack.size > 100) {
            undoStack.removeFirst()
        }
        redoStack.clear()
        refreshFlags()
    }

    /**
     * Pops a spec from [shift] and pushes the current spec onto [push], unless a layer is held.
     */
    fun shiftHistory(shift: ArrayDeque<JarnThemeSpec>, push: ArrayDeque<JarnThemeSpec>) {
        val o = getCurrent() ?: return
        // History cannot be shifted while a layer is held.
        if (o.held != null) return
        val prev = if (shift.isEmpty()) null else shift.removeLast()
        if (prev != null) {
            push.addLast(o.spec)
            val n = o.copy(spec = prev)
            // The restored spec may lack the selected layer, so the selection falls back to
            // NoSelection rather than pointing at a layer that is gone.
            setCurrent(if (n.selections().contains(n.selected)) n else n.copy(selected = NoSelection))
            refreshFlags()
        }
    }

    fun refreshFlags() {
        canUndo.value = !undoStack.isEmpty()
        canRedo.value = !redoStack.isEmpty()
    }
}

/** Everything the theme editor holds for the theme [themeId] being edited. */
data class ThemeEditorState2(
    @JvmField val themeId: String,
    @JvmField val spec: JarnThemeSpec,
    @JvmField val view: ThemeView,
    @JvmField val selected: EditorSelection,
    @JvmField val tab: EditorTab,
    @JvmField val sheetFocused: Boolean,
    @JvmField val held: ThemeEditorHold?,
    @JvmField val axis: EditorAxis,
    @JvmField val snap: Boolean,
    @JvmField val narrow: Boolean,
) {
    /** The edited theme as an entry: a user entry, or a built-in one when its meta marks it so. */
    fun toEntry(): JarnThemeEntry =
        JarnThemeEntry(themeId, if (spec.meta.builtIn) ThemeOrigin.BuiltIn else ThemeOrigin.User, ThemeSource(spec, emptyMap()))

    /** The layer deck: the base first, then the current view's layers. */
    fun selections(): List<EditorSelection> =
        listOf(Base) + (viewSpec()?.layers ?: emptyList()).sortedBy { it.id }.map { Layer(it.id) }

    /** The spec of the current view, fitted to narrow layouts when [narrow] is set. */
    fun viewSpec(): ViewSpec? {
        val viewSpec = spec.views.viewFor(view) ?: return null
        // Fitted afresh on each call, so selections and layer also see the narrow layers.
        return if (narrow) fitNarrow(viewSpec, 1, 1) else viewSpec
    }

    fun layer(id: String): ThemeLayer? = viewSpec()?.layers?.firstOrNull { it.id == id }

    /** Moves the selection [step] entries along the deck, wrapping at both ends. */
    fun cycleSelected(step: Int): ThemeEditorState2 {
        val deck = selections()
        // A selection missing from the deck counts as the base at index 0. The deck is never
        // empty, since the base is always in it.
        val index = deck.indexOf(selected).coerceAtLeast(0) + step
        // mod keeps the index non-negative: in a deck of three, index 0 with step -1 gives 2, the
        // last layer.
        return copy(selected = deck[index.mod(deck.size)])
    }

    /** Moves [step] tabs along, wrapping at both ends. */
    fun cycleTab(step: Int): ThemeEditorState2 {
        val tabs = EditorTab.entries
        return copy(tab = tabs[(tabs.indexOf(tab) + step).mod(tabs.size)])
    }
}
