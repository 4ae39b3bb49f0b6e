/*
 * Fills a filter dropdown with three toggle rows, a faint divider, then one row per feed. Each
 * row's text and click handler are objects built by remember and rebuilt only when their keys
 * change. Each handler holds the callbacks and searchState passed in here. A row shows its leading
 * icon only while its flag or selection is true.
 */
package app.rss.ui

import app.ui.compose.UiEventAction
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose2.ThemeAndMenuContent
import rss.model.RssFeed

@Composable
fun FilterMenuContent(
    unreadOnly: Boolean,
    onUnreadChange: (Boolean) -> Unit,
    onStarredChange: (Boolean) -> Unit,
    onClearFilters: (Set<String>) -> Unit,
    audioOnly: Boolean,
    searchActive: Boolean,
    feeds: List<RssFeed>,
    searchState: MutableState<String?>,
    selectedIds: Set<String>,
) {
    DropdownMenuItem(
        text = remember(unreadOnly) { ThemeAndMenuContent(3, unreadOnly) },
        onClick = remember(onUnreadChange, onStarredChange, onClearFilters) {
            UiEventAction(23).apply {
                firstArg = onUnreadChange; secondArg = onStarredChange; thirdArg = onClearFilters
                fourthArg = searchState
            }
        },
        leadingIcon = if (unreadOnly) ComposableSingletons.lambdaUnread else null,
    )
    DropdownMenuItem(
        text = remember(audioOnly) { ThemeAndMenuContent(4, audioOnly) },
        onClick = remember(onUnreadChange, onStarredChange) {
            FilterToggleAction(0).apply {
                firstArg = onUnreadChange; secondArg = onStarredChange; thirdArg = searchState
            }
        },
        leadingIcon = if (audioOnly) ComposableSingletons.lambdaAudio else null,
    )
    // The audio and search rows build the same FilterToggleAction type. They are told apart by 0
    // or 1 and by which callback is stored first.
    DropdownMenuItem(
        text = remember(searchActive) { ThemeAndMenuContent(5, searchActive) },
        onClick = remember(onStarredChange, onUnreadChange) {
            FilterToggleAction(1).apply {
                firstArg = onStarredChange; secondArg = onUnreadChange; thirdArg = searchState
            }
        },
        leadingIcon = if (searchActive) ComposableSingletons.lambdaSearch else null,
    )
    HorizontalDivider(thickness = 1.dp, color = Color.White.copy(alpha = 0.08f))
    feeds.forEach { feed ->
        val selected = feed.url in selectedIds
        DropdownMenuItem(
            text = remember(selected, feed) { FeedMenuItemTitle(selected, feed) },
            onClick = remember(onUnreadChange, onStarredChange, selected, selectedIds, feed, onClearFilters) {
                FeedToggleAction().apply {
                    this.onUnreadChange = onUnreadChange; this.onStarredChange = onStarredChange
                    this.selected = selected; this.selectedIds = selectedIds
                    this.feed = feed; this.onClearFilters = onClearFilters
                }
            },
            leadingIcon = if (selected) ComposableSingletons.lambdaSelected else null,
        )
    }
}
