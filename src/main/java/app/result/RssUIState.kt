/*
 * Immutable RSS screen state: feeds, items, loading and refresh flags, a nullable error, selected
 * feed URLs and date and clock format choices.
 */
package app.result

import app.rss.RssFeed
import app.rss.RssItem

data class RssUIState(
    val feeds: List<RssFeed>,
    val items: List<RssItem>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val selectedFeedUrls: Set<String>,
    val useDMYDateFormat: Boolean,
    val use24HourClock: Boolean,
)
