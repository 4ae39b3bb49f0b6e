package ui.components.dialog

import androidx.compose.runtime.MutableState
import app.launcher.AppTools
import app.display.HandleState

/**
 * Saves the selected items, or clears the saved selection when nothing is selected.
 * Only after clearing are [stateHolder] dismissed and [onDone] called.
 *
 * @param selected Selected item names
 * @param repository Repository to persist changes
 * @param profileId User profile id
 * @param packageName Package name for the selected items
 * @param className Activity class name for the selection
 * @param stateHolder Dialog state holder
 * @param onDone Callback fired after clearing
 */
internal suspend fun saveSelectionAndDismiss(
    selected: LinkedHashSet<String>,
    repository: AppTools,
    profileId: Int,
    packageName: String,
    className: String,
    stateHolder: HandleState,
    onDone: () -> Unit
) {
    // An empty selection clears the stored entry instead of saving an empty list; only this branch
    // dismisses and calls onDone.
    if (selected.isEmpty()) {
        repository.clearSelection(profileId, packageName, className)
        stateHolder.dismiss()
        onDone()
    } else {
        // toList keeps the LinkedHashSet insertion order, so items are saved in selection order;
        // the dialog stays open.
        repository.saveSelection(profileId, packageName, selected.toList(), className)
    }
}

/**
 * Saves the selected items, or clears the saved selection when nothing is selected.
 * Only after clearing is [editingState] reset to null and [onDone] called.
 *
 * @param selected Selected item names
 * @param repository Repository to persist changes
 * @param profileId User profile id
 * @param packageName Package name for the selected items
 * @param className Activity class name for the selection
 * @param onDone Callback fired after clearing
 * @param editingState State that is reset after clearing
 */
internal suspend fun <T> saveSelectionAndReset(
    selected: LinkedHashSet<String>,
    repository: AppTools,
    profileId: Int,
    packageName: String,
    className: String,
    onDone: () -> Unit,
    editingState: MutableState<T?>
) {
    // Same rule as saveSelectionAndDismiss: clearing ends editing, while saving leaves
    // editingState untouched.
    if (selected.isEmpty()) {
        repository.clearSelection(profileId, packageName, className)
        // Set to null only after clearSelection returns, so editing ends after the stored entry is
        // removed.
        editingState.value = null
        onDone()
    } else {
        repository.saveSelection(profileId, packageName, selected.toList(), className)
    }
}
