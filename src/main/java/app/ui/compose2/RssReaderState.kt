package app.ui.compose2

/**
 * State of the RSS reader: the open [item], the [queue] it was opened
 * from, and whether a video is being watched ([watchingVideo]).
 */
data class RssReaderState(
    val item: RssItem,
    val queue: List<RssItem>,
    val watchingVideo: Boolean
) {
    /**
     * This prints under the name JarnRssReader instead of the class name.
     */
    override fun toString(): String =
        "JarnRssReader(item=$item, queue=$queue, watchingVideo=$watchingVideo)"
}
