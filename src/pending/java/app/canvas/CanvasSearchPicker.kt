/*
 * Shows a searchable list sheet and a checkbox multi-select built on it, plus small status and
 * notice composables. CanvasSearchPicker draws a header, the current query text and a keyed
 * LazyColumn of items. The Y key or a tap on the query swaps the sheet for a search field, which
 * hands the new text to the caller and closes. The caller owns the query and the item list, and
 * filterPickerItems can narrow that list before it is passed back in. CanvasMultiPicker adds
 * checkboxes driven by a CanvasPickSelection, with a capacity rule, and confirms from a header
 * button or the Start key.
 */
package app.canvas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.search.filterByQuery
import app.search.parseSearchQuery
import brian.home.R

/** Multi-select variant of [CanvasSearchPicker] backed by a [CanvasPickSelection]. */
@Composable
fun <T> CanvasMultiPicker(
    title: String,
    items: List<T>,
    itemKey: (T) -> String,
    itemLabel: (T) -> String,
    selection: CanvasPickSelection,
    onToggle: (T) -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    confirmLabel: String,
    onConfirm: (CanvasPickSelection) -> Unit,
    onDismiss: () -> Unit,
    itemSubtitle: (T) -> String? = { null },
    isItemEnabled: (T) -> Boolean = { true },
    emptyMessage: String? = null,
    onDisabledClick: (T) -> Unit = {},
) {
    // Each row writes itself here when it gains focus, and confirming resets it to null.
    val focusedItem = remember { mutableStateOf<T?>(null) }
    // A lambda rather than a value, so each call reads selection.isFull at that moment instead of
    // at composition.
    val isPageFull = { selection.isFull }
    // Shared by the header button and the Start key, so both paths confirm the same way.
    val confirm = {
        focusedItem.value = null
        onConfirm(selection)
    }
    CanvasSearchPicker(
        title = title,
        items = items,
        itemKey = itemKey,
        query = query,
        onQueryChange = onQueryChange,
        onDismiss = onDismiss,
        // The start button confirms the current selection.
        onKeyEvent = { event ->
            if (event.type == KeyEventType.KeyUp && event.key == Key.ButtonStart) {
                // Returns true even when the selection is empty, so the Start key-up is consumed
                // without confirming.
                if (!selection.isEmpty) confirm()
                true
            } else {
                // Unhandled keys return false; CanvasSearchPicker has already taken Y before this
                // handler runs.
                false
            }
        },
        emptyMessage = emptyMessage,
        onItemClick = { item ->
            when {
                // Disabled items never toggle, whatever the selection holds.
                !isItemEnabled(item) -> onDisabledClick(item)
                // A checked item can always be unchecked, but an unchecked one can be added only
                // while the page has room. With the selection full of keys a and b, clicking a
                // toggles it off, while clicking c goes to onDisabledClick.
                selection.contains(itemKey(item)) || !isPageFull() -> onToggle(item)
                else -> onDisabledClick(item)
            }
        },
        header = {
            TextButton(onClick = confirm, enabled = !selection.isEmpty) {
                Text(confirmLabel)
            }
        },
        itemContent = { item ->
            val checked = selection.contains(itemKey(item))
            Row(modifier = Modifier.onFocusChanged { if (it.isFocused) focusedItem.value = item }) {
                // The enabled rule matches the click rule above, so the checkbox and the row agree
                // on what may change.
                Checkbox(
                    checked = checked,
                    onCheckedChange = { onToggle(item) },
                    enabled = isItemEnabled(item) && (checked || !isPageFull()),
                )
                Column {
                    Text(itemLabel(item))
                    itemSubtitle(item)?.let { Text(it) }
                }
            }
        },
    )
}

@Composable
fun CanvasPageFullSheet(onDismiss: () -> Unit) {
    CanvasSheet(
        title = stringResource(R.string.calvivio_canvas_page_full_title),
        focusRequester = null,
        onDismiss = onDismiss,
    ) {}
}

@Composable
fun CanvasPickerStatus(isLoading: Boolean, hasQuery: Boolean) {
    val text = stringResource(
        when {
            // Loading takes precedence: with both isLoading and hasQuery true, the loading text is
            // shown.
            isLoading -> R.string.calvivio_canvas_pick_loading
            hasQuery -> R.string.calvivio_canvas_pick_no_matches
            else -> R.string.calvivio_canvas_pick_empty
        }
    )
    JarnText(text, JarnTheme.type.body, JarnTheme.colors.textMuted)
}

@Composable
fun <T> CanvasSearchPicker(
    title: String,
    items: List<T>,
    itemKey: (T) -> String,
    query: String,
    onQueryChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onKeyEvent: (KeyEvent) -> Boolean = { false },
    emptyMessage: String? = null,
    onItemClick: (T) -> Unit = {},
    header: @Composable () -> Unit = {},
    itemContent: @Composable (T) -> Unit,
) {
    // While true, the search field takes the place of the whole sheet.
    var searchVisible by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    // Jump back to the top whenever the query changes.
    LaunchedEffect(query) {
        // LaunchedEffect restarts on each new query, so results are shown from the first item.
        listState.scrollToItem(0)
    }
    if (searchVisible) {
        CanvasSearchField(
            stringResource(R.string.calvivio_canvas_pick_search),
            { text ->
                onQueryChange(text)
                // Submitting passes the text up and closes the field, and the list then shows
                // whatever items the caller supplies for that query.
                searchVisible = false
            },
            { searchVisible = false },
            query,
        )
        // The state above is remembered before this return, so the list position and focus
        // requester survive a trip into search.
        return
    }
    CanvasSheet(
        title,
        focusRequester,
        onDismiss,
        // The Y button opens the search field; other keys go to the caller.
        { event ->
            if (event.type == KeyEventType.KeyUp && event.key == Key.ButtonY) {
                // Y is consumed here and never reaches onKeyEvent.
                searchVisible = true
                true
            } else {
                onKeyEvent(event)
            }
        },
    ) {
        Column {
            header()
            Text(text = query, modifier = Modifier.clickable { searchVisible = true })
            // The message shows only for an empty list with a message given, and the empty list is
            // still composed below it.
            if (items.isEmpty() && emptyMessage != null) {
                Text(emptyMessage)
            }
            LazyColumn(state = listState, modifier = Modifier.focusRequester(focusRequester)) {
                // itemKey must give unique keys, as LazyColumn rejects duplicate keys.
                items(items, key = itemKey) { item ->
                    Box(modifier = Modifier.clickable { onItemClick(item) }) {
                        itemContent(item)
                    }
                }
            }
        }
    }
}

/** Returns [list] unchanged for a blank [query], otherwise the entries whose [label] matches it. */
fun <T> filterPickerItems(list: List<T>, query: String, label: (T) -> String): List<T> {
    // Whitespace-only queries count as blank, so "  " returns the same list.
    if (query.isBlank()) {
        return list
    }
    // Only the parsed terms are used for matching, each tested against the label of every entry.
    return filterByQuery(list, parseSearchQuery(query).terms, label)
}
