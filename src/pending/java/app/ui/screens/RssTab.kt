/*
 * Shows the RSS tab: it reads the view model's flows, works out which feeds and items to show in
 * remembered computations, and draws a header, an optional search field and a lazy list with
 * now-playing, history and either a mixed or a per-feed section. A media player overlay and a
 * queue panel sit on top of the list. Search text, the text dialog and the visibility of the
 * player and queue live in local Compose state, while feed selection, modes and playback go
 * through the view model. The small header rows at the end supply the section labels.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.MediaViewModel
import app.locals.LocalPlaybackQueue
import app.locals.LocalPlayerController
import app.player.MediaPlayerOverlay
import app.player.PlaybackQueuePanel
import app.ui.compose.EmptyRssState
import app.ui.compose.NoItemsState
import app.ui.compose.NowPlayingDialog
import app.rss.ui.RssItemRow
import app.rss.ui.RssSearchField
import app.rss.ui.RssTabHeader
import app.feed.ThemeColors
import app.ui.util.rememberTopFlingTrigger
import jr.brian.home.R

/**
 * Each change of resetKey hides the player overlay, and onNavigateBack is called both from the
 * header and from the player overlay.
 */
@Composable
fun RssTab(
    onNavigateBack: () -> Unit,
    resetKey: Int,
    viewModel: MediaViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val mixedMode by viewModel.mixedMode.collectAsStateWithLifecycle()
    val mediaOnly by viewModel.mediaOnly.collectAsStateWithLifecycle()
    val showHistory by viewModel.showHistory.collectAsStateWithLifecycle()
    val historyIds by viewModel.historyIds.collectAsStateWithLifecycle()
    // The search query, the search-field toggle and the field's state map are held with remember,
    // so they belong to this composition and not to the view model.
    var searchQuery by remember { mutableStateOf("") }
    var showSearch by remember { mutableStateOf(false) }
    val searchFieldStates = remember { mutableStateMapOf<String, Boolean>() }
    val selectedFeedUrls = uiState.selectedFeedUrls
    // groupBy keeps feeds in order of first appearance and items in their original order, and it
    // is only recomputed when uiState.items changes.
    val itemsByFeed = remember(uiState.items) { uiState.items.groupBy { it.feedUrl } }
    // The filters run in order: feed selection (an empty selection means all feeds), media-only,
    // then search. Feeds left with no items are dropped, so a key here means the feed has visible
    // items. For example, the query "rust" matches the title "Trusty" because matching ignores
    // case.
    val filteredItemsByFeed = remember(itemsByFeed, selectedFeedUrls, searchQuery, mediaOnly) {
        var result = itemsByFeed
        if (selectedFeedUrls.isNotEmpty()) {
            result = result.filterKeys { it in selectedFeedUrls }
        }
        if (mediaOnly) {
            result = result.mapValues { (_, items) -> items.filter { it.mediaUrl.isNotEmpty() } }
                .filterValues { it.isNotEmpty() }
        }
        // A blank query such as "   " does no filtering, but a query with text and surrounding
        // spaces is matched with those spaces included.
        if (searchQuery.isNotBlank()) {
            result = result.mapValues { (_, items) ->
                items.filter {
                    it.title.contains(searchQuery, ignoreCase = true) ||
                        it.description.contains(searchQuery, ignoreCase = true)
                }
            }.filterValues { it.isNotEmpty() }
        }
        result
    }
    val pinnedFeedUrl by viewModel.pinnedFeedUrl.collectAsStateWithLifecycle()
    val nowPlayingItemId by viewModel.nowPlayingItemId.collectAsStateWithLifecycle()
    // The item is looked up in allItems rather than the filtered lists, so the now-playing row
    // still shows when filters hide that item.
    val nowPlayingItem = remember(uiState.allItems, nowPlayingItemId) {
        nowPlayingItemId?.let { id -> uiState.allItems.firstOrNull { it.id == id } }
    }
    // The result keeps the order of historyIds, and ids with no matching item in allItems are
    // skipped.
    val historyItems = remember(uiState.allItems, historyIds) {
        val itemsById = uiState.allItems.associateBy { it.id }
        historyIds.mapNotNull { itemsById[it] }
    }
    // In mixed mode the feeds are interleaved round-robin, and the result is then sorted newest
    // first by publishedAt. Because the sort is stable, the interleaving only decides the order of
    // items with equal publishedAt. With groups [a1,a2,a3] and [b1], the pre-sort order is
    // a1,b1,a2,a3. With no groups, longest is 0 and the list is empty.
    val mixedItems = remember(filteredItemsByFeed, mixedMode) {
        if (!mixedMode) {
            emptyList()
        } else {
            val groups = filteredItemsByFeed.values.toList()
            val longest = groups.maxOfOrNull { it.size } ?: 0
            // Interleave the feeds round-robin, then sort the result
            buildList {
                for (index in 0 until longest) {
                    for (group in groups) {
                        group.getOrNull(index)?.let { add(it) }
                    }
                }
            }.sortedByDescending { it.publishedAt }
        }
    }
    // Feeds keep the order of uiState.feeds, limited to the selection and to feeds with filtered
    // items. The pinned feed moves to the front only if it is among those, so A,B,C pinned to C
    // becomes C,A,B.
    val visibleFeeds = remember(uiState.feeds, selectedFeedUrls, pinnedFeedUrl, filteredItemsByFeed) {
        val feeds = if (selectedFeedUrls.isEmpty()) {
            uiState.feeds
        } else {
            uiState.feeds.filter { it.url in selectedFeedUrls }
        }
        val withItems = feeds.filter { filteredItemsByFeed.containsKey(it.url) }
        val pinnedUrl = pinnedFeedUrl
        if (pinnedUrl != null) {
            // The pinned feed is moved to the front
            val pinned = withItems.firstOrNull { it.url == pinnedUrl }
            if (pinned != null) {
                listOf(pinned) + withItems.filter { it.url != pinnedUrl }
            } else {
                withItems
            }
        } else {
            withItems
        }
    }
    // The derived state reads firstVisibleItemIndex, so scrolling updates only the row that reads
    // .value. An index above 1 means the list has scrolled past the now-playing header at 0 and
    // its row at 1.
    val isNowPlayingScrolledAway = remember(uiState.feeds, mixedItems, nowPlayingItem) {
        derivedStateOf { nowPlayingItem != null && listState.firstVisibleItemIndex > 1 }
    }
    // The list jumps to the top when the feed selection or media-only changes, but not when the
    // search query changes.
    LaunchedEffect(selectedFeedUrls, mediaOnly) {
        listState.scrollToItem(0)
    }
    // A non-null dialogText shows the text dialog, and dismissing it sets dialogText back to null.
    // The rows' second callback sets it to an item's description.
    var dialogText by remember { mutableStateOf<String?>(null) }
    dialogText?.let { text ->
        RssTextDialog(text) { dialogText = null }
    }
    val nowPlaying by viewModel.nowPlaying.collectAsStateWithLifecycle()
    val playbackSpeed by viewModel.playbackSpeed.collectAsStateWithLifecycle()
    val playbackPosition by viewModel.playbackPosition.collectAsStateWithLifecycle()
    val playbackDuration by viewModel.playbackDuration.collectAsStateWithLifecycle()
    val playerController = LocalPlayerController.current
    val playbackQueue = LocalPlaybackQueue.current
    val queueItems by playbackQueue.items.collectAsStateWithLifecycle()
    var showNowPlayingDialog by remember { mutableStateOf(false) }
    var showPlayer by remember { mutableStateOf(false) }
    var showQueue by remember { mutableStateOf(false) }
    // This also runs on first composition, where showPlayer is already false.
    LaunchedEffect(resetKey) {
        showPlayer = false
    }
    // A fling at the top of the list opens the player only while the controller reports active
    // media.
    val topFlingConnection = rememberTopFlingTrigger(listState = listState) {
        if (playerController.hasActiveMedia) {
            showPlayer = true
        }
    }
    // The dialog needs both a non-null nowPlaying and the flag; its last callback clears the flag.
    nowPlaying?.let { media ->
        if (showNowPlayingDialog) {
            NowPlayingDialog(
                media,
                playbackSpeed,
                playbackPosition,
                playbackDuration,
                { viewModel.togglePlayPause() },
                { viewModel.skipPrevious() },
                { viewModel.skipNext() },
                { viewModel.seekTo(it) },
                { viewModel.setPlaybackSpeed(it) },
                { showNowPlayingDialog = false }
            )
        }
    }
    // The list content, the player overlay and the queue panel are stacked in this order, so later
    // children draw over earlier ones.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeColors.oledBackgroundColor())
                .statusBarsPadding()
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The search toggle flips the local showSearch; every other callback goes to the
                // view model, except back navigation and opening the now-playing dialog.
                RssTabHeader(
                    uiState.feeds,
                    nowPlaying,
                    selectedFeedUrls,
                    uiState.isLoading,
                    mixedMode,
                    showHistory,
                    mediaOnly,
                    showSearch,
                    searchQuery,
                    { viewModel.toggleFeedSelection(it) },
                    { viewModel.setMixedMode(it) },
                    { viewModel.setShowHistory(it) },
                    { viewModel.setMediaOnly(it) },
                    { showSearch = !showSearch },
                    { viewModel.refresh() },
                    onNavigateBack,
                    { showNowPlayingDialog = true },
                    { viewModel.clearFeedSelection() },
                    { viewModel.clearHistory() }
                )
                AnimatedVisibility(
                    visible = showSearch,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    Column {
                        // searchFieldStates is passed in so the field can keep per-key flags
                        // across recompositions of this tab.
                        RssSearchField(searchQuery, { searchQuery = it }, searchFieldStates)
                        // The clear label appears only for a non-blank query, and clearing sets
                        // the query to "".
                        if (searchQuery.isNotBlank()) {
                            SearchQueryLabel(searchQuery) { searchQuery = "" }
                        }
                    }
                }
                // Branches are checked in order: no feeds, then feeds with no items and no load
                // running, then the list. While loading with no items the list still renders,
                // possibly empty.
                if (uiState.feeds.isEmpty()) {
                    EmptyRssState()
                } else if (uiState.allItems.isEmpty() && !uiState.isLoading) {
                    NoItemsState { viewModel.refresh() }
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(topFlingConnection),
                        state = listState,
                        contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp)
                    ) {
                        // These two items must stay at indices 0 and 1, because
                        // isNowPlayingScrolledAway counts on that layout.
                        if (nowPlayingItem != null) {
                            item { NowPlayingListHeader() }
                            item {
                                // The second argument marks the row as playing, and the third
                                // passes the scrolled-away flag. Tapping opens the now-playing
                                // dialog instead of starting playback.
                                RssItemRow(
                                    nowPlayingItem,
                                    true,
                                    isNowPlayingScrolledAway.value,
                                    { showNowPlayingDialog = true },
                                    { dialogText = nowPlayingItem.description }
                                )
                            }
                        }
                        // The history section appears only when the toggle is on and at least one
                        // history id matched an item.
                        if (showHistory && historyItems.isNotEmpty()) {
                            item { HistoryListHeader() }
                            items(historyItems) { item ->
                                RssItemRow(
                                    item,
                                    item.id == nowPlayingItemId,
                                    false,
                                    { viewModel.playItem(context, item) },
                                    { dialogText = item.description }
                                )
                            }
                        }
                        if (mixedMode) {
                            item {
                                // The subtitle is the pinned feed's title, and only if that feed
                                // is visible; otherwise null is passed and the header shows only
                                // its label.
                                MixedModeListHeader(visibleFeeds.firstOrNull { it.url == pinnedFeedUrl }?.title)
                            }
                            items(mixedItems) { item ->
                                RssItemRow(
                                    item,
                                    item.id == nowPlayingItemId,
                                    false,
                                    { viewModel.playItem(context, item) },
                                    { dialogText = item.description }
                                )
                            }
                        } else {
                            // Outside mixed mode, each visible feed adds its filtered items in
                            // feed order, with no per-feed header item.
                            visibleFeeds.forEach { feed ->
                                items(filteredItemsByFeed[feed.url].orEmpty()) { item ->
                                    RssItemRow(
                                        item,
                                        item.id == nowPlayingItemId,
                                        false,
                                        { viewModel.playItem(context, item) },
                                        { dialogText = item.description }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The player's close action only hides the overlay. The back action hides it and then
        // navigates back, and the queue action swaps the overlay for the queue panel. The queue's
        // current index is read from playbackQueue on each recomposition.
        MediaPlayerOverlay(
            playbackSpeed,
            playbackDuration,
            showPlayer,
            playbackPosition,
            nowPlaying,
            null,
            queueItems,
            { viewModel.togglePlayPause() },
            { viewModel.skipPrevious() },
            { viewModel.skipNext() },
            { viewModel.seekTo(it) },
            { viewModel.setPlaybackSpeed(it) },
            { showPlayer = false },
            {
                showPlayer = false
                onNavigateBack()
            },
            {},
            {},
            {
                showPlayer = false
                showQueue = true
            },
            playbackQueue.currentIndex.intValue,
            { playbackQueue.playAt(it) }
        )
        // The offset lambda returns the full height, so the panel slides in from below over 300
        // ms. On exit it slides out over 250 ms and fades out over 200 ms.
        AnimatedVisibility(
            visible = showQueue,
            enter = slideInVertically(animationSpec = tween(300)) { it } + fadeIn(animationSpec = tween(300)),
            exit = slideOutVertically(animationSpec = tween(250)) { it } + fadeOut(animationSpec = tween(200))
        ) {
            PlaybackQueuePanel(queueItems) { showQueue = false }
        }
    }
}

/**
 * A row with an accent-colored 6 dp dot and a bold history label, on the same background as the
 * list so it hides the content behind it.
 */
@Composable
fun HistoryListHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.oledBackgroundColor())
            .padding(horizontal = 4.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(ThemeColors.accentColor(), CircleShape)
        )
        Text(
            text = stringResource(R.string.rss_tab_history),
            color = ThemeColors.accentColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Builds the mixed label and adds the subtitle after a bullet separator when present, kept to one
 * line with an ellipsis so a long feed title cannot wrap.
 */
@Composable
fun MixedModeListHeader(subtitle: String?) {
    var title = stringResource(R.string.rss_tab_mixed)
    if (subtitle != null) {
        title = "$title \u2022 $subtitle"
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.oledBackgroundColor())
            .padding(horizontal = 4.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(ThemeColors.accentColor(), CircleShape)
        )
        Text(
            text = title,
            color = ThemeColors.accentColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows the formatted "filtering by" text with the query. The close button only calls onClear and
 * has no content description.
 */
@Composable
fun SearchQueryLabel(query: String, onClear: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.rss_tab_filtering_by, query),
            color = ThemeColors.accentColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        IconButton(
            onClick = onClear,
            modifier = Modifier.size(28.dp)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Same dot-and-label layout as the history header, used as list item 0 above the now-playing row.
 */
@Composable
fun NowPlayingListHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.oledBackgroundColor())
            .padding(horizontal = 4.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(ThemeColors.accentColor(), CircleShape)
        )
        Text(
            text = stringResource(R.string.rss_tab_now_playing),
            color = ThemeColors.accentColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
