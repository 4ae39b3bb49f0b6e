package app.search

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import brian.home.R

/** Key of the search field in the screen's focus states. */
private const val SEARCH_FIELD_KEY = "search_field"

/**
 * A screen's one-line search field (the widget picker's): [onQueryChange] gets each edit, [onSubmit] the keyboard's
 * search action. Its focus is recorded in [focusStates] under its key, and [onFocusedIndexChange] gets 0, the field's
 * place ahead of the screen's items, when it takes focus. [showHint] shows the "Search" hint while the field is empty.
 */
@Composable
fun SearchInputField(
    query: String,
    modifier: Modifier,
    showHint: Boolean,
    focusStates: SnapshotStateMap<String?, Boolean?>,
    onQueryChange: (String) -> Unit,
    onFocusedIndexChange: (Int) -> Unit,
    onSubmit: () -> Unit,
) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.onFocusChanged {
            focusStates[SEARCH_FIELD_KEY] = it.isFocused
            if (it.isFocused) onFocusedIndexChange(0)
        },
        placeholder = if (showHint) ({ Text(stringResource(R.string.keyboard_label_search)) }) else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmit() }),
    )
}
