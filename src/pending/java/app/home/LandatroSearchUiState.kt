/*
 * State for a search screen; all fields have defaults, so LandatroSearchUiState() is idle, empty
 * and error-free.
 */
package app.home

data class LandatroSearchUiState(
    val isLoading: Boolean = false,
    val results: List<JingleItem> = emptyList(),
    val query: String = "",
    val isBrowseMode: Boolean = false,
    val hasSearched: Boolean = false,
    val isError: Boolean = false
)
