@file:JvmName("SearchDeckKt")

package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.keyboard2.JarnKeyboardAutoFocus
import app.keyboard2.JarnKeyboardGrid
import brian.home.R

/**
 * The deck's search while the stage shows its Search route (deck/DeckScreenKt's DeckBody composes it there): the
 * query as typed over the keyboard that types it into [searchState] (the shared one when null), whose results the
 * stage lists.
 */
@Composable
fun searchDeck(modifier: Modifier?, searchState: SearchState?) {
    val state = searchState ?: SearchAppStates.searchState
    val focusRequester = remember { FocusRequester() }
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(JarnTheme.space.contentPadding),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
    ) {
        searchQueryField(state.query)
        searchKeyboard(state, focusRequester)
    }
}

/** The query as typed; the search's placeholder while it is empty. */
@Composable
fun searchQueryField(text: String) {
    JarnText(
        text.ifEmpty { stringResource(R.string.calvivio_search_placeholder) },
        JarnTheme.type.title,
        if (text.isEmpty()) JarnTheme.colors.textMid else JarnTheme.colors.textHigh,
        Modifier.fillMaxWidth(),
        maxLines = 1,
    )
}

/** The search's keys: the digits and letters, then space and delete ('\b'). */
private val searchKeys = listOf("1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm").map { it.toList() }

/**
 * The search's keyboard (app.keyboard2's JarnKeyboardGrid), focused as it shows ([focusRequester] on its first key): a
 * key types its character into the query ([SearchState.updateQuery]), delete takes the last one off
 * ([TextUpdateAction] 0).
 */
@Composable
fun searchKeyboard(searchState: SearchState, focusRequester: FocusRequester) {
    JarnKeyboardAutoFocus(focusRequester)
    JarnKeyboardGrid(
        searchKeys,
        listOf(' ', '\b'),
        focusRequester,
        { key ->
            if (key == '\b') TextUpdateAction(0).also { it.state = searchState }.invoke()
            else searchState.updateQuery(key.toString())
        },
        Modifier.fillMaxWidth(),
        labelOf = { key -> if (key == '\b') "\u232B" else if (key == ' ') "\u2423" else key.toString() },
    )
}
