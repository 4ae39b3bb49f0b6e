package app.library5

/** A library feed: its items, load status, hidden-item count and sort. */
data class LibraryFeed<T>(
    val items: List<T> = emptyList(),
    val status: FeedStatus = LoadingState(null, null),
    val hiddenCount: Int = 0,
    val sort: SortOrder? = null,
)

/** A feed of any items, as the library's setup prompt (resolveSetupState) reads its items and status. */
typealias LibraryFeedState = LibraryFeed<*>
