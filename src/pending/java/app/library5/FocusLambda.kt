package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import app.input.KeyBindingTable
import app.library5.withFocusTracking
import app.ui.DisposeDispatcher

// One class for six small lambdas over a FocusController; kind picks the body:
// 0 = KeyBindingTable.addSortOption, 1 = DisposableEffect result, 2 = FocusProperties.down,
// 3 = FocusProperties.up, 4 = focus tracking modifier, any other = store hasFocus.
class FocusLambda(private val kind: Int) : (Any?) -> Any {
    /**
     * controller must be assigned before the first invoke, or the lateinit read throws.
     */
    lateinit var controller: FocusController
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> { val option = p1 as KeyBindingTable; option.addSortOption(controller.getSelectedItem()); Unit }
        // The returned dispatcher is handed the same controller this lambda uses.
        1 -> { p1 as DisposableEffectScope; DisposeDispatcher(27).also { it.target = controller } }
        // With no requester for the selected or first item, down falls back to
        // FocusRequester.Default.
        2 -> { val fp = p1 as FocusProperties; fp.down = controller.requesterForSelectedOrFirst(controller.items.value) ?: FocusRequester.Default; Unit }
        3 -> {
            val fp = p1 as FocusProperties
            val items = controller.emptyItems.value
            val current = controller.defaultItem.value
            // Fall back to the list's pick when the current section is not in the list
            var section: FocusSection? = if (items.contains(current)) current else null
            // Reached only when current is missing from items; a null result is allowed.
            if (section == null) section = items.firstOrNull() as FocusSection?
            fp.up = when (section) { PrimarySection -> controller.primaryRequester; SecondarySection -> controller.secondaryRequester; else -> FocusRequester.Default }
            Unit
        }
        4 -> { val item = p1 as LibraryGame; Modifier.withFocusTracking(item, controller) }
        else -> { val option = p1 as FocusState; controller.expanded.value = option.hasFocus; Unit }
    }
}
