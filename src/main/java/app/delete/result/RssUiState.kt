package app.delete.result

/**
 * The RSS screen's state under the name these callers give it: the same eight values (feeds,
 * items, loading, refreshing, error, selected feed URLs, date and clock format) as
 * app.result.RssUIState, which the build's view models hold.
 */
typealias RssUiState = app.result.RssUIState
