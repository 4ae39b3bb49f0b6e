package search

import androidx.compose.runtime.mutableStateOf

object SearchAppStates {
    /**
     * One shared instance; callers using the default state share its values.
     */
    val searchState = SearchState(
        queryText = mutableStateOf(""),
        selectedTab = mutableStateOf(ComposeItemData.Games),
        filter = mutableStateOf(null),
        results = mutableStateOf(SearchResults()),
        queryInput = mutableStateOf(null),
        expanded = mutableStateOf(false),
    )
}
