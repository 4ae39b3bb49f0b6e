/*
 * Keeps one process-wide SearchState, starting with an empty query, the GAMES tab, no filter or
 * input, empty results, collapsed.
 */
package search

import androidx.compose.runtime.mutableStateOf

object SearchAppStates {
    val searchState = SearchState().apply {
        queryText = mutableStateOf("")
        selectedTab = mutableStateOf(ComposeItemData.GAMES)
        filter = mutableStateOf(null)
        results = mutableStateOf(SearchResults())
        queryInput = mutableStateOf(null)
        expanded = mutableStateOf(false)
    }
}
