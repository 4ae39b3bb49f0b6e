/*
 * Renders an RSS reader tab in Jetpack Compose that shows feed items in one of three list modes,
 * with playback controls and a notification shade drawn over the list. RssTab collects the state
 * flows of a WidgetViewModel and passes the items, feeds, filters and query through
 * buildVisibleItems inside a keyed remember. It lays out the grouped, mixed or history result in a
 * single LazyColumn. Most header callbacks, item clicks and player controls call into that view
 * model, while dialog, search and shade visibility live in local remembered state. The small
 * composables after RssTab supply the list's section labels and the active-filter row.
 */
@file:JvmName("RssTabKt")

package app.ui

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

import brian.home.R
import theme.backgroundColor
import theme.textColor
import app.ui.compose.EmptyRssState
import app.ui.compose.NoItemsState
import app.providers.LocalGridSettingsManager

/**
 * Builds the whole tab; the view model defaults to the Hilt-provided instance. selectedTabIndex is
 * read only as an effect key that reopens the shade, and onBackToMenu is wired both to the header
 * and to the shade's back action.
 */
@Composable
fun RssTab(onBackToMenu: () -> Unit, selectedTabIndex: Int, viewModel: WidgetViewModel = hiltViewModel()) {
    // rssState bundles the selected feed URLs, items, feeds and refreshing flag, and the reads
    // below all come from its latest value; collectAsStateWithLifecycle stops collecting while the
    // lifecycle is below STARTED.
    val rssState by viewModel.urlsFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // host and pinned act as booleans that choose the list mode, and host takes priority over
    // pinned; page only restarts the scroll-to-top effect and feeds the filter.
    val host by viewModel.hostFlow.collectAsStateWithLifecycle()
    val page by viewModel.pageFlow.collectAsStateWithLifecycle()
    val pinned by viewModel.pinnedFlow.collectAsStateWithLifecycle()
    val muted by viewModel.mutedFlow.collectAsStateWithLifecycle()
    // This composable only reads searchText and resets it to empty; collapsedGroups is emptied
    // together with it when the filter label is cleared.
    val searchText = remember { mutableStateOf("") }
    val showSearch = remember { mutableStateOf(false) }
    val collapsedGroups = remember { mutableStateMapOf<String, Boolean>() }
    val currentRssState = rssState.selectedFeedUrls
    val isLoading by viewModel.loadingFlow.collectAsStateWithLifecycle()
    val filterFeedId by viewModel.feedsFlow.collectAsStateWithLifecycle()
    val items = rssState.items
    // find returns the first item whose id equals the id from feedsFlow, or null when that id is
    // null or matches nothing; the lookup reruns only when items or that id change, and a non-null
    // result adds the now-playing row to the list.
    val targetItem = remember(items, filterFeedId) {
        filterFeedId?.let { id -> items.find { it.id == id } }
    }
    val inputLines = rssState.items
    val availableFeeds = rssState.feeds
    // These aliases exist to serve as the remember keys of the bundle below.
    val keepOpenHost = page
    val hostSetting = host
    val pinnedState = pinned
    val blockedNames = muted
    val query = searchText.value
    val loadingText = isLoading
    // buildVisibleItems reruns only when one of these nine keys changes by equality, so
    // recompositions caused by scrolling, dialogs or the shade reuse the previous bundle; typing a
    // query recomputes it, while opening the now-playing dialog does not.
    val visibleBundle =
        remember(currentRssState, keepOpenHost, hostSetting, pinnedState, blockedNames, query, loadingText, inputLines, availableFeeds) {
            buildVisibleItems(
                items = inputLines,
                feeds = availableFeeds,
                selectedFeedUrls = currentRssState,
                keepOpenHost = keepOpenHost,
                host = hostSetting,
                pinned = pinnedState,
                muted = blockedNames,
                query = query,
                isLoading = loadingText
            )
        }
    // Each list mode reads its own part of the bundle: history mode uses historyItems, mixed mode
    // uses mixedItems, and grouped mode walks orderedFeeds and looks each feed up in itemsByFeed.
    val itemsByFeed = visibleBundle.itemsByFeed
    val mixedItems = visibleBundle.mixedItems
    val historyItems = visibleBundle.historyItems
    val activeFeeds = visibleBundle.orderedFeeds
    val sortedEntries = visibleBundle.flatOrdered
    val feedsList = rssState.feeds
    val scrollState = remember(feedsList, mixedItems, targetItem) { derivedStateOf { listState.firstVisibleItemIndex > mixedItems.size } }
    // Runs once when the tab enters composition and again whenever the selected feed URLs or page
    // change, animating back to the first row; a key change mid-animation cancels the running
    // scroll and starts a new one.
    LaunchedEffect(currentRssState, keepOpenHost) {
        listState.animateScrollToItem(0)
    }
    // A non-null URL shows the video dialog and dismissing sets it back to null, which removes the
    // dialog; the same state object is handed to handleRssItemClick for every card.
    val playingVideoUrl = remember { mutableStateOf<String?>(null) }
    playingVideoUrl.value?.let {
        RssVideoPlayerDialog(
            videoUrl = it,
            onDismiss = { playingVideoUrl.value = null })
    }
    // progressState is the current player card, which gates the now-playing dialog and is passed
    // to the shade; durationState, positionState and gradientState reach the dialog as progress,
    // duration and speed.
    val progressState by viewModel.pendingFlow.collectAsStateWithLifecycle()
    val durationState by viewModel.errorFlow.collectAsStateWithLifecycle()
    val positionState by viewModel.historyFlow.collectAsStateWithLifecycle()
    val gradientState by viewModel.searchFlow.collectAsStateWithLifecycle()
    val settingsManager = LocalGridSettingsManager.current
    val notifManager = LocalNotificationCountManager.current
    val playerCardState by notifManager.notifications.collectAsStateWithLifecycle()
    // expanded shows the now-playing dialog, expandedMixed opens the notification shade, and
    // showNotifications drives the sliding overlay at the end of the outer Box.
    val expanded = remember { mutableStateOf(false) }
    val expandedMixed = remember { mutableStateOf(false) }
    val showNotifications = remember { mutableStateOf(false) }

    // Every change of selectedTabIndex, including the first composition, opens the shade again.
    LaunchedEffect(selectedTabIndex) {
        expandedMixed.value = true
    }
    // The returned connection is attached to the list through nestedScroll, so the list's scrolls
    // and flings pass through it; its onTrigger opens the shade.
    val scrollThreshold = rememberTopFlingTrigger(
        listState,
        onTrigger = { expandedMixed.value = true }
    )

    // The dialog needs both a player card and expanded set to true; if the card turns null the
    // dialog leaves composition but expanded stays true, so it reappears with the next card. Seek
    // and speed values are converted to Long and Double before reaching the view model.
    progressState?.let { playerCard ->
        if (expanded.value) {
            NowPlayingDialog(
                info = playerCard,
                progressMs = durationState,
                durationMs = positionState,
                playbackSpeed = gradientState,
                onSkipNext = { viewModel.skipNext() },
                onSkipPrevious = { viewModel.skipPrevious() },
                onPlayPause = { viewModel.pausePlay() },
                onSeekToPosition = { viewModel.seekTo(it.toLong()) },
                onSpeedChanged = { viewModel.makeFast(it.toDouble()) },
                onDismiss = { expanded.value = false }
            )
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Background and status-bar padding apply only to the list area; the shade and overlay are
        // later children of the outer Box, so they draw above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor())
                .statusBarsPadding()
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Arguments are positional, so their order must match RssHeader's parameters; the
                // search toggle and the open-player callback change local state, and the other
                // callbacks call the view model.
                RssHeader(
                    rssState.feeds,
                    progressState,
                    currentRssState,
                    rssState.isRefreshing,
                    host,
                    pinned,
                    page,
                    showSearch.value,
                    searchText.value,
                    { viewModel.selectFeed(it) },
                    { viewModel.toggleFeed(it) },
                    { viewModel.removeFeed(it) },
                    { viewModel.muteFeed(it) },
                    { showSearch.value = !showSearch.value },
                    { viewModel.refreshAllWithResults() },
                    onBackToMenu,
                    { expanded.value = true },
                    { viewModel.toggleHistory() },
                    { viewModel.toggleMixedMode() }
                )
                AnimatedVisibility(
                    visible = showSearch.value,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    // Clearing the filter empties the query and forgets every collapsed group in
                    // one step.
                    SearchQueryLabel(searchText.value, {
                        searchText.value = ""
                        collapsedGroups.clear()
                    })
                }
                // No feeds shows the empty-feeds placeholder; feeds with no items and no refresh
                // running shows a refresh prompt; every other case shows the list, which may be
                // empty while a refresh is still running.
                if (rssState.feeds.isEmpty()) {
                    EmptyRssState()
                } else if (rssState.items.isEmpty() && !rssState.isRefreshing) {
                    NoItemsState(onRefresh = { viewModel.refreshAllWithResults() })
                } else {
                    LazyColumn(
                        contentPadding = PaddingValues(
                            start = 12.dp,
                            end = 12.dp,
                            top = 4.dp,
                            bottom = 24.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(0.dp),
                        state = listState,
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(scrollThreshold)
                    ) {
                        // The now-playing row sits above every mode, so it stays at index 0
                        // whenever targetItem is set.
                        if (targetItem != null) {
                            item(key = "now_playing_inline") {
                                NowPlayingListHeader()
                            }
                        }
                        // host is checked before pinned, so when both are true the history list is
                        // shown and the mixed list is not.
                        if (host) {
                            item(key = "history_list_inline") {
                                HistoryListHeader()
                            }
                            // LazyColumn keys must be unique, so each section prefixes its keys to
                            // stay apart from the header rows.
                            items(
                                count = historyItems.size,
                                key = { i -> "history_${historyItems[i].id}" }) { i ->
                                RssItemCard(item = historyItems[i], showHeader = false) { item ->
                                    handleRssItemClick(
                                        context,
                                        viewModel,
                                        item,
                                        playingVideoUrl
                                    ) { clicked ->
                                        viewModel.removeRssItem(clicked.id)
                                    }
                                }
                            }
                        } else if (pinned) {
                            item(key = "mixed_list_inline") {
                                // The mixed header receives the loading value as its suffix text,
                                // so a null value shows the label alone.
                                MixedModeListHeader(isLoading)
                            }
                            items(
                                count = mixedItems.size,
                                key = { i -> "mixed_${mixedItems[i].id}" }) { i ->
                                RssItemCard(item = mixedItems[i], showHeader = true) { item ->
                                    handleRssItemClick(
                                        context,
                                        viewModel,
                                        item,
                                        playingVideoUrl
                                    ) { clicked ->
                                        viewModel.removeRssItem(clicked.id)
                                    }
                                }
                            }
                        } else {
                            // Every ordered feed gets a header row, and a feed with no visible
                            // items gets a placeholder row instead of vanishing; orEmpty also
                            // covers a feed that is missing from itemsByFeed.
                            activeFeeds.forEach { feed ->
                                item(key = "header_${feed.id}") {
                                    StickyGroupHeader(
                                        feed = feed,
                                        viewModel = viewModel
                                    )
                                }
                                val groupItems = itemsByFeed[feed].orEmpty()
                                if (groupItems.isEmpty()) {
                                    item(key = "empty_${feed.id}") {
                                        EmptyGroupItem()
                                    }
                                } else {
                                    // The key includes the feed id, so an item with id 7 under
                                    // feeds a and b yields distinct keys item_a_7 and item_b_7.
                                    items(
                                        count = groupItems.size,
                                        key = { i -> "item_${feed.id}_${groupItems[i].id}" }) { i ->
                                        RssItemCard(item = groupItems[i], showHeader = false) { item ->
                                            handleRssItemClick(
                                                context,
                                                viewModel,
                                                item,
                                                playingVideoUrl
                                            ) { clicked ->
                                                viewModel.removeRssItem(clicked.id)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Arguments are positional and must follow NotificationShade's parameter order; the
        // backdrop values are read from the grid settings manager and written back through its
        // update calls, and the playback callbacks match the ones given to the now-playing dialog.
        NotificationShade(
            durationState,
            gradientState,
            expandedMixed.value,
            positionState,
            progressState,
            null,
            playerCardState,
            settingsManager.libraryBackdrop.longValue,
            { settingsManager.updateLibraryBackdrop(it) },
            settingsManager.backdropBlurRadius.intValue,
            { settingsManager.updateBackdropBlurRadius(it) },
            settingsManager.backdropOpacity.floatValue,
            { settingsManager.updateBackdropOpacity(it) },
            settingsManager.backdropSaturation.longValue,
            { settingsManager.updateBackdropSaturation(it) },
            { viewModel.skipPrevious() },
            { viewModel.pausePlay() },
            { viewModel.skipNext() },
            { viewModel.seekTo(it.toLong()) },
            { viewModel.makeFast(it.toDouble()) },
            { expandedMixed.value = false },
            {
                // The shade is collapsed before navigating back to the menu.
                expandedMixed.value = false
                onBackToMenu()
            },
            {},
            {},
            {
                // The shade closes as the notifications overlay opens, so the two are not shown
                // together.
                expandedMixed.value = false
                showNotifications.value = true
            },
            notifManager.notificationCount.intValue,
            { notifManager.dismissNotification(it) }
        )
        // Enters by sliding up from a full-height offset over 300 ms with a fade, and leaves
        // downward in 250 ms with a shorter 200 ms fade.
        AnimatedVisibility(
            visible = showNotifications.value,
            enter = slideInVertically(
                animationSpec = tween(300),
                initialOffsetY = { it }
            ) + fadeIn(tween(300)),
            exit = slideOutVertically(
                animationSpec = tween(250),
                targetOffsetY = { it }
            ) + fadeOut(tween(200))
        ) {}
    }
}

/**
 * Section label for history mode: a 6 dp dot followed by a bold 13 sp title, with no line limit,
 * so a long title wraps.
 */
@Composable
fun HistoryListHeader() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .padding(horizontal = 4.dp, vertical = 10.dp)
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(textColor(), CircleShape)
        )
        Text(
            text = stringResource(R.string.rss_tab_history),
            color = textColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            maxLines = Int.MAX_VALUE
        )
    }
}

/**
 * A null query shows the label alone; otherwise the label is joined to the query with " • ", so
 * "news" adds a bullet and "news" after it. The result stays on one line and ends in an ellipsis
 * when too long.
 */
@Composable
fun MixedModeListHeader(query: String?) {
    val header = stringResource(R.string.rss_tab_mixed)
    val onQuery = if (query == null) header else header + " • " + query
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .padding(horizontal = 4.dp, vertical = 10.dp)
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(textColor(), CircleShape)
        )
        Text(
            text = onQuery,
            color = textColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Same layout as the history label with the now-playing title; RssTab adds it only when targetItem
 * is non-null.
 */
@Composable
fun NowPlayingListHeader() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor())
            .padding(horizontal = 4.dp, vertical = 10.dp)
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(textColor(), CircleShape)
        )
        Text(
            text = stringResource(R.string.rss_tab_now_playing),
            color = textColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            maxLines = Int.MAX_VALUE
        )
    }
}

/**
 * Puts the query into a formatted string resource on the left and a 28 dp button on the right that
 * calls onClear; SpaceBetween pushes the two to opposite edges of the full-width row.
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
            color = textColor(),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        IconButton(onClick = onClear, modifier = Modifier.size(28.dp)) {
        }
    }
}
