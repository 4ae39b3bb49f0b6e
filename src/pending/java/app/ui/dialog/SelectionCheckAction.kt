/*
 * Checks a pending selection change and then either rolls it back or carries on. An empty
 * selection is checked with filterQuery and any other selection with a storage query, and a failed
 * check restores currentSelectedIds.
 */
package app.ui.dialog

import androidx.compose.runtime.MutableState
import app.launcher4.BackgroundStorageHost

suspend fun SelectionCheckAction(
    selectedIds: Set<String>,
    filterQuery: suspend () -> Boolean,
    selectionQuery: BackgroundStorageHost,
    userId: Int,
    filterTable: String,
    selectionQueryKeyword: String,
    currentSelectedIds: Set<String>,
    setShowScraper: () -> Unit,
    selectedIds1: MutableState<Set<String>>
) {
    val countResult = if (selectedIds.isEmpty()) {
        filterQuery()
    } else {
        val ids = selectedIds.toList()
        selectionQuery.query(userId, selectionQueryKeyword) { filterTable to ids }
    }
    // On failure the previous selection is restored
    if (!countResult) {
        selectedIds1.value = currentSelectedIds
        return
    }
    // The scraper is shown only after a successful check of an empty selection.
    if (selectedIds.isEmpty()) {
        setShowScraper()
    }
}
