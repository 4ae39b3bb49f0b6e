package app.library5

/**
 * The filter that the library shelf's [ShelfViewState.filterState] holds; no file reads a member of it.
 */
interface AppFilter
