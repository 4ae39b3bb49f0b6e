package app.ui.compose2

/**
 * Outcome of adding a feed: added and fetched, added but not fetched yet, already in the list, or
 * not stored at all.
 */
enum class AddResult {
    Added,
    AddedNotLoaded,
    Duplicate,
    Failed,
}
