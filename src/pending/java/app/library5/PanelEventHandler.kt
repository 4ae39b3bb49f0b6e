/*
 * Routes shelf panel events to a ShelfViewState through one invoke. Text kinds wrap the string in
 * a StateUpdater with a fixed code and pass it to updateShelf. Effect kinds return a
 * ShelfEffectDisposer bound to the same view model. The remaining kinds look up an entry position,
 * select an entry by id and scroll both lists, or record focus.
 */
package app.library5

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusState
import app.editor.StateUpdater

/** Callbacks of the shelf panel; [kind] selects which callback this instance is. */
internal class PanelEventHandler(val kind: Int) : (Any?) -> Any? {
    /**
     * Must be assigned before the first invoke, or the lateinit read throws.
     */
    lateinit var viewModel: ShelfViewState

    override fun invoke(value: Any?): Any? {
        val viewModel = viewModel
        return when (kind) {
            0 -> {
                val text = value as String
                viewModel.updateShelf(StateUpdater(16).also { it.text = text })
                Unit
            }
            1 -> {
                // The cast only checks the argument; the disposer is returned as the result.
                value as DisposableEffectScope
                ShelfEffectDisposer(0).also { it.viewModel = viewModel }
            }
            2 -> {
                value as DisposableEffectScope
                ShelfEffectDisposer(1).also { it.viewModel = viewModel }
            }
            3 -> {
                // A null id matches no entry, because toString never returns null, so the result
                // is -1.
                val id = value as String?
                // Position of the entry whose id matches, or -1.
                viewModel.currentState().entries.items.indexOfFirst { it.id.toString() == id }
            }
            4 -> {
                val text = value as String
                // Text that is not a number is ignored and nothing changes.
                val id = text.toLongOrNull()
                if (id != null) {
                    viewModel.selectionPending = true
                    viewModel.setState(viewModel.currentState().select(id))
                    // Both scrolls read the state after the selection, so they go to the newly
                    // selected entry's indexes.
                    viewModel.primaryScroll.scrollTo(viewModel.currentState().primaryIndex)
                    viewModel.secondaryScroll.scrollTo(viewModel.currentState().secondaryIndex)
                }
                Unit
            }
            5 -> {
                value as DisposableEffectScope
                ShelfEffectDisposer(2).also { it.viewModel = viewModel }
            }
            6 -> {
                val state = value as FocusState
                viewModel.isFocused.value = state.isFocused
                Unit
            }
            7 -> {
                value as DisposableEffectScope
                ShelfEffectDisposer(3).also { it.viewModel = viewModel }
            }
            8 -> {
                val text = value as String
                viewModel.updateShelf(StateUpdater(20).also { it.text = text })
                Unit
            }
            9 -> {
                val text = value as String
                viewModel.updateShelf(StateUpdater(19).also { it.text = text })
                Unit
            }
            10 -> {
                val text = value as String
                viewModel.updateShelf(StateUpdater(21).also { it.text = text })
                Unit
            }
            else -> {
                // Every kind outside 0 to 10 treats the value as a focus flag; a non-Boolean value
                // makes the cast throw.
                viewModel.isFocused.value = value as Boolean
                Unit
            }
        }
    }
}
