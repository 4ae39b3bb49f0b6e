package app.library5

/**
 * How a library feed orders its games; TitleSortUtils.sortByOrder picks the comparator by
 * ordinal, and every order falls back to the title for ties.
 */
enum class SortOrder {
    /** By title, leading article dropped. */
    Name,
    /** Games with a last-played time first. */
    LastPlayed,
    /** By release year, newest first. */
    Newest,
    /** Games with a release date first. */
    ReleaseDate;

    companion object {
        /** The order a feed starts in when none is stored. */
        @JvmField
        val Default = Name
    }
}
