/*
 * Adds one grid cell per item to a lazy grid and wires each cell into focus handling. A cell may
 * carry the initial-focus requester, the focus-memory restore requester, or both. It is shown as
 * selected through GridTileFocus. When it gains focus, it writes its key into selectedKey and
 * reports its index.
 */
package app.library5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

internal fun LazyGridScope.libraryGridItems(
    items: List<GridState>,
    keyOf: (GridState) -> String,
    initialFocusKey: String?,
    initialFocusRequester: FocusRequester,
    focusMemory: Host5ThemeNode,
    fallbackSelectedKey: String?,
    active: Boolean,
    selectedKey: MutableState<String?>,
    itemContent: @Composable (GridState, LibraryGridGeometry) -> Unit,
    geometry: LibraryGridGeometry,
    onFocused: (Int) -> Unit,
) {
    itemsIndexed(items) { index, item ->
        val itemKey = keyOf(item)
        // Only the cell whose key equals initialFocusKey gets this requester; with a null key no
        // cell does, since keys are non-null strings.
        val initialModifier = if (itemKey == initialFocusKey) {
            Modifier
                .focusRequester(initialFocusRequester)
        } else {
            Modifier
        }
        // Ties focusMemory's requester to the cell matching expanded.value so that focus can be
        // restored there; reading the state here recomposes the cells when it changes.
        val restoreModifier = if (itemKey == focusMemory.expanded.value) {
            Modifier
                .focusRequester(focusMemory.focusRequester)
        } else {
            Modifier
        }
        // An explicit selection wins over the fallback: with selectedKey null and fallback "b",
        // cell "b" is selected; once any cell gains focus, its key replaces both.
        val selected = itemKey == (selectedKey.value ?: fallbackSelectedKey)

        GridTileFocus(selected, active) {
            Box(
                initialModifier
                    .then(restoreModifier)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            selectedKey.value = itemKey
                            onFocused(index)
                        }
                    },
            ) {
                itemContent(item, geometry)
            }
        }
    }
}
