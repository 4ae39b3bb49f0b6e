package app.library5

/**
 * The sort mode a library feed is shown with; LibraryState.resolveSortMode gives None while a
 * feed with no items is loading and Generic once an empty feed has loaded.
 */
enum class SortMode {
    None,
    Generic,
}
