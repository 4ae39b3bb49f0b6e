/*
 * Shows the RSS screen: it reads feeds, articles, read history and player state from the
 * repository as Compose state, and picks the loading text, the article reader or the browser. Each
 * collected list is written back into the RssSession snapshot, so a later visit starts from those
 * values instead of the loading text. In the browser, all rows share one FocusController keyed by
 * strings ("rail:…", "item:…", "player"). Rows record the key they focus into it, the focus
 * effects read that key back to restore or repair focus, and the route saves it with the scroll
 * positions on dispose. The menu key and the add row set a sheet state, and an effect keyed on
 * that state shows the sheet through the host and hides it again when the state changes.
 */
@file:JvmName("RssRouteKt")

package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import data.RssRepositoryImpl
import di.rssRepository
import focus.JarnSectionScroll
import focus.LocalFocusRefresh
import focus.focusClickable
import brian.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import navigation.LocalRouteFocus
import navigation.LocalRouteId
import navigation.RouteKeyHandler
import playback.rememberArticleOpener
import stage.SearchStageState
import theme.DefaultTypography
import app.ixtelor.theme.JarnTheme
import app.editor.JarnEmptyState
import app.editor.JarnText

/** Edge length of an article thumbnail. */
private val ThumbnailSize = 56.dp

/**
 * RSS route: loads feeds, articles, read history and player state from the repository and shows the
 * loading text, the opened article or the browser.
 */
@Composable
fun RssRoute(
    stage: SearchStageState,
    blocked: Boolean,
    sheetHost: SheetSlotHost,
    onExitLeftmost: () -> Unit,
) {
    val context: Context = LocalContext.current
    // Remembered per context, so the repository lookup runs again only when the context changes; a
    // null result means RSS is unavailable here.
    val repository = remember(context) { rssRepository(context) }
    if (repository == null) {
        JarnEmptyState(
            title = stringResource(R.string.calvivio_rss_unavailable_title),
            body = stringResource(R.string.calvivio_rss_unavailable_message),
        )
        return
    }

    // The snapshot gives each flow its starting value, and collectRemembered writes every new
    // value back into it.
    val snapshot = RssSession.snapshot
    val feedsFlow = remember(repository) {
        // Requires the repository to be an RssRepositoryImpl; any other implementation fails this
        // cast with a ClassCastException.
        val impl = repository as RssRepositoryImpl
        // The value emitted by feedChanges is ignored; each emission only triggers a fresh
        // readFeeds.
        impl.stores.get().feedChanges.map { impl.readFeeds() }
    }
    val feedsState = feedsFlow.collectRemembered(snapshot.feeds) { snapshot.feeds = it }
    val itemsFlow = remember(repository) {
        val impl = repository as RssRepositoryImpl
        // The date style is read once each time collection starts, not on every item change.
        val dateStyle = flow { emit(impl.readDateStyle()) }.distinctUntilChanged()
        // combine emits only after both sources have emitted; after that, each itemChanges signal
        // re-reads the items with the latest style. conflate drops signals that arrive during a
        // slow read so that only the newest is processed, and flowOn runs the reads on the IO
        // dispatcher.
        combine(impl.stores.get().itemChanges, dateStyle) { _, style -> impl.readItems(style) }
            .conflate()
            .flowOn(Dispatchers.IO)
    }
    val itemsState = itemsFlow.collectRemembered(snapshot.items) { snapshot.items = it }
    // Opening or closing an article builds a new flow, so history is read again on return.
    val historyFlow = remember(repository, RssSession.openArticle.value) {
        val impl = repository as RssRepositoryImpl
        flow { emit(impl.readHistory()) }.distinctUntilChanged()
    }
    val historyState = historyFlow.collectRemembered(snapshot.history) { snapshot.history = it }
    val playerFlow = remember(repository) {
        val playback = (repository as RssRepositoryImpl).players.get()
        // combine waits until all four player flows have emitted; a null item maps to null, which
        // hides the player bar.
        combine(playback.item, playback.isPlaying, playback.position, playback.duration) { item, playing, position, duration ->
            item?.let { PlayerState(it, playing, position, duration) }
        }
    }
    // The player state is not mirrored into the snapshot, so each visit starts with null until the
    // flows emit.
    val player by playerFlow.collectAsState(initial = null)

    // Keyed on the snapshot object, so the same snapshot yields the same controller across
    // recompositions.
    val controller = remember(snapshot) { FocusController(snapshot) }
    DisposableEffect(controller) {
        // Runs when the route leaves composition or the controller changes, copying the focused
        // key and both list positions into the snapshot.
        onDispose {
            // Keep focus and scroll positions for the next visit.
            val saved = controller.snapshot
            saved.focusedKey = controller.focusedKey.value
            saved.railScroll = ScrollPosition(
                controller.railListState.firstVisibleItemIndex,
                controller.railListState.firstVisibleItemScrollOffset,
            )
            saved.articleScroll = ScrollPosition(
                controller.articleListState.firstVisibleItemIndex,
                controller.articleListState.firstVisibleItemScrollOffset,
            )
        }
    }
    // Before the feeds load, the refresh starts with an empty list; later lists reach it without
    // restarting it.
    RssAutoRefresh(repository, feedsState.value.orEmpty())

    val feeds = feedsState.value
    val items = itemsState.value
    val openArticle = RssSession.openArticle.value
    // Feeds and items must both be loaded. History needs no check because it already has its
    // snapshot value.
    if (feeds != null && items != null) {
        // While a search is active the browser is shown even if an article is open; the open
        // article stays in the session and returns once search ends.
        if (openArticle != null && !stage.isSearchActive) {
            RssArticleReader(repository, openArticle)
        } else {
            RssBrowser(
                repository = repository,
                controller = controller,
                feeds = feeds,
                items = items,
                history = historyState.value,
                player = player,
                blocked = blocked,
                sheetHost = sheetHost,
                onExitLeftmost = onExitLeftmost,
            )
        }
    } else {
        // Shown until both the feed and item flows have produced a non-null value.
        JarnText(
            text = stringResource(R.string.calvivio_rss_loading),
            style = JarnTheme.type.body,
            color = JarnTheme.colors.textSecondary,
        )
    }
}

/** Lets the repository refresh the current feeds for as long as the route is shown. */
@Composable
private fun RssAutoRefresh(repository: RssRepository, feeds: List<RssFeed>) {
    // Holds the latest list so the long-running refresh lambda never reads a stale capture.
    val currentFeeds by rememberUpdatedState(feeds)
    // Keyed on the repository only, so feed changes do not restart the refresh. The coroutine is
    // cancelled when this composable leaves composition.
    LaunchedEffect(repository) {
        repository.autoRefresh { currentFeeds }
    }
}

/**
 * Collects this flow like [collectAsState] and hands every collected value to [onValue] after
 * composition.
 */
@Composable
private fun <T> Flow<T>.collectRemembered(initial: T, onValue: (T) -> Unit): State<T> {
    val state = collectAsState(initial = initial)
    val value = state.value
    // SideEffect runs after every successful recomposition of this scope, so onValue can receive
    // the same value repeatedly; the writes must therefore be idempotent.
    SideEffect { onValue(value) }
    return state
}

/** The browser: feed rail and article list side by side, with the player bar below while playing. */
@Composable
private fun RssBrowser(
    repository: RssRepository,
    controller: FocusController,
    feeds: List<RssFeed>,
    items: List<RssItem>,
    history: List<String>,
    player: PlayerState?,
    blocked: Boolean,
    sheetHost: SheetSlotHost,
    onExitLeftmost: () -> Unit,
) {
    val sheetState = remember { mutableStateOf<RssSheet?>(null) }
    val scope = rememberCoroutineScope()
    // A feed filter whose feed is gone falls back to all articles.
    val requested = RssSession.filter.value
    // For example, a Feed("x") filter whose feed x was removed shows all articles, but
    // RssSession.filter keeps Feed("x"), so the filter comes back if that feed reappears.
    val filter =
        if (requested is ItemFilter.Feed && feeds.none { it.id == requested.id }) ItemFilter.All else requested
    // Recomputed only when the items, the effective filter or the history change.
    val visible = remember(items, filter, history) {
        val picked = when (filter) {
            ItemFilter.All -> items
            ItemFilter.Audio -> items.filter { it.isPlayable() }
            is ItemFilter.Feed -> items.filter { it.feedId == filter.id }
            ItemFilter.History -> {
                // In history order, one article per link.
                val byLink = items.groupBy { it.link }
                // History links with no matching article are dropped. For example, history [L2,
                // L1] with two articles on L1 gives [first L2 article, first L1 article].
                history.mapNotNull { byLink[it]?.firstOrNull() }
            }
        }
        // Keeps the first article for each uniqueKey. This also removes repeated history links,
        // and the article list needs unique keys because LazyColumn rejects duplicate item keys.
        picked.distinctBy { it.uniqueKey() }
    }
    val feedNames = remember(feeds) { feeds.associate { it.id to it.name } }
    // Matches the rail's row order: three fixed filters, one row per feed, then the add row. The
    // focus logic uses this list to tell whether a remembered key is still a rail row.
    val railKeys = remember(feeds) {
        listOf(ItemFilter.All, ItemFilter.Audio, ItemFilter.History).map { railKey(it) } +
            feeds.map { railKey(ItemFilter.Feed(it.id)) } + "rail:add"
    }
    // Finds the item by equality at its first position. For example, with visible [A, B, C],
    // neighbor(B, -1) gives A, and neighbor(C, 1) or an item not in the list gives null.
    val neighbor: (RssItem, Int) -> RssItem? = { item, offset ->
        visible.indexOf(item).takeIf { it >= 0 }?.let { visible.getOrNull(it + offset) }
    }
    val opener = rememberArticleOpener(repository)
    val onOpen: (RssItem) -> Unit = { item -> opener.open(item, visible, player, neighbor) }
    val onShowSheet: (RssSheet?) -> Unit = { sheetState.value = it }
    val onPrevious: (RssItem) -> RssItem? = { neighbor(it, -1) }
    val onNext: (RssItem) -> RssItem? = { neighbor(it, 1) }
    // Rebuilt on each recomposition; the sheet reads the newest instance through currentActions.
    val actions = ArticleActions(repository, scope, feeds, visible, onShowSheet, onExitLeftmost, onPrevious, onNext)

    // Key handling is off while the outer screen is blocked or this browser's own sheet is open.
    val sheetOpen = blocked || sheetState.value != null
    RssBrowserInput(controller, feeds, visible, player, sheetOpen) { sheetState.value = it }
    // The same blocking condition as sheetOpen; while it holds, neither focus effect requests
    // focus.
    RssBrowserFocus(controller, railKeys, visible, player != null, filter, blocked || sheetState.value != null)
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = JarnTheme.spacing.screen),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.spacing.small),
    ) {
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(JarnTheme.spacing.medium),
            verticalAlignment = Alignment.Top,
        ) {
            RssFeedRail(
                controller,
                feeds,
                filter,
                { selected ->
                    RssSession.filter.value = selected
                    // Asks RssBrowserFocus to move focus to the first article of the newly
                    // selected filter.
                    controller.needsRefocus.value = true
                },
                { sheetState.value = RssSheet.AddFeed },
                Modifier.fillMaxWidth(0.34f).fillMaxHeight(),
            )
            RssArticlePane(
                controller,
                visible,
                feedNames,
                feeds.isNotEmpty(),
                onOpen,
                Modifier.weight(1f).fillMaxHeight(),
            )
        }
        if (player != null) {
            // A player bar action also requests the move to the first visible article.
            PlayerBar(repository, player, controller.requesterFor("player"), { controller.needsRefocus.value = true })
        }
    }
    val currentActions = rememberUpdatedState(actions)
    // When the sheet value changes, the previous effect's onDispose hides the old sheet before the
    // new one is shown. The close callback clears the state, which disposes the effect and calls
    // hide.
    DisposableEffect(sheetHost, sheetState.value) {
        val sheet = sheetState.value
        if (sheet != null) {
            // The actions are read when the sheet is shown, using the newest instance at that
            // moment.
            sheetHost.show(sheet, currentActions.value) { sheetState.value = null }
        }
        onDispose {
            if (sheet != null) {
                sheetHost.hide()
            }
        }
    }
}

/** Moves focus to a valid target when this route becomes active or the remembered target disappears. */
@Composable
private fun RssBrowserFocus(
    controller: FocusController,
    railKeys: List<String>,
    visible: List<RssItem>,
    hasPlayer: Boolean,
    filter: ItemFilter,
    blocked: Boolean,
) {
    // Focus is only taken while this route is the one the navigation focus reports as active.
    val isActiveRoute = LocalRouteFocus.current.activeRoute() == LocalRouteId.current
    val focusRefresh = LocalFocusRefresh.current
    val canFocus = isActiveRoute && !blocked
    val currentVisible by rememberUpdatedState(visible)
    val focused = controller.focusedKey.value
    // The remembered target is neither a rail row, a visible article nor the shown player.
    val stale = focused != null &&
        !railKeys.contains(focused) &&
        visible.none { itemKey(it) == focused } &&
        !(focused == "player" && hasPlayer)
    // Relaunches when focus becomes allowed or blocked, when staleness flips, or when the shared
    // focus refresh generation advances.
    LaunchedEffect(canFocus, stale, focusRefresh.generation.intValue) {
        if (!canFocus) return@LaunchedEffect
        val current = controller.focusedKey.value
        // Keeps the current key while it still exists; otherwise it falls back to the rail row of
        // the current filter. For example, "player" with no player shown resolves to "rail:all"
        // under the All filter.
        val target = when {
            current == null -> railKey(filter)
            current in railKeys -> current
            current == "player" && hasPlayer -> current
            // Reads currentVisible so the check sees the latest list even though the list is not
            // an effect key.
            currentVisible.any { itemKey(it) == current } -> current
            else -> railKey(filter)
        }
        controller.requesterFor(target).requestFocus()
    }
    val refocus = controller.needsRefocus.value
    LaunchedEffect(refocus, filter, canFocus) {
        if (refocus && canFocus) {
            // The flag is cleared before focusing so the move happens once per request; with no
            // visible articles, the flag is cleared and focus stays where it is.
            controller.needsRefocus.value = false
            currentVisible.firstOrNull()?.let { controller.requesterFor(itemKey(it)).requestFocus() }
        }
    }
}

/** Key handling for the browser: the menu key opens the sheet for the focused row. */
@Composable
private fun RssBrowserInput(
    controller: FocusController,
    feeds: List<RssFeed>,
    visible: List<RssItem>,
    player: PlayerState?,
    blocked: Boolean,
    onShowSheet: (RssSheet) -> Unit,
) {
    val focused = controller.focusedKey.value
    // The key prefixes differ, so at most one of feed and item matches; both are null for fixed
    // filters, the add row and the player.
    val focusedFeed = feeds.firstOrNull { railKey(ItemFilter.Feed(it.id)) == focused }
    val focusedItem = visible.firstOrNull { itemKey(it) == focused }
    RouteKeyHandler(
        enabled = !blocked,
        onKey = { event ->
            if (event.type == KeyEventType.KeyUp && event.key == Key.Menu) {
                // The menu sheet receives the raw focused key as well as the resolved item, feed
                // and player, any of which may be null.
                onShowSheet(RssSheet.Menu(focused, focusedItem, focusedFeed, player))
                true
            } else {
                false
            }
        },
    )
}

/** The feed rail: fixed filters, one row per feed and the add row. */
@Composable
private fun RssFeedRail(
    controller: FocusController,
    feeds: List<RssFeed>,
    filter: ItemFilter,
    onSelect: (ItemFilter) -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier,
) {
    val fixedEntries = listOf(
        ItemFilter.All to stringResource(R.string.calvivio_rss_filter_all),
        ItemFilter.Audio to stringResource(R.string.calvivio_rss_filter_audio),
        ItemFilter.History to stringResource(R.string.calvivio_rss_filter_history),
    )
    JarnSectionScroll(controller.railListState) {
        LazyColumn(modifier = modifier, state = controller.railListState) {
            // The fixed rows come first, in the same order as railKeys.
            items(fixedEntries) { (entry, label) ->
                RailRow(controller, railKey(entry), label, entry == filter) { onSelect(entry) }
            }
            items(feeds) { feed ->
                val entry = ItemFilter.Feed(feed.id)
                RailRow(controller, railKey(entry), feed.name, entry == filter) { onSelect(entry) }
            }
            item {
                // The add row is never shown as selected and opens the add-feed sheet instead of
                // changing the filter.
                RailRow(controller, "rail:add", "+", false, onAdd)
            }
        }
    }
}

/** One rail row; the selected row uses the selected background, text style and colour. */
@Composable
private fun RailRow(
    controller: FocusController,
    itemKey: String,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = JarnTheme.colors
    val shape = JarnTheme.shape.small
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(controller.requesterFor(itemKey))
            .onFocusChanged { if (it.isFocused) controller.focusedKey.value = itemKey }
            .focusClickable(shape, interactionSource, onClick = onClick)
            .heightIn(min = 40.dp)
            .background(if (selected) colors.surfaceSelected else colors.surface, shape)
            .padding(horizontal = JarnTheme.spacing.medium, vertical = JarnTheme.spacing.small),
        contentAlignment = Alignment.CenterStart,
    ) {
        JarnText(
            text = label,
            style = if (selected) JarnTheme.type.labelSelected else JarnTheme.type.label,
            color = if (selected) colors.textSelected else colors.textPrimary,
            maxLines = 1,
        )
    }
}

/** The article list, or an empty state that depends on whether any feed exists. */
@Composable
private fun RssArticlePane(
    controller: FocusController,
    items: List<RssItem>,
    feedNames: Map<String, String>,
    hasFeeds: Boolean,
    onOpen: (RssItem) -> Unit,
    modifier: Modifier,
) {
    // An empty list shows the "no feeds" text when no feed exists and the "no articles" text
    // otherwise.
    if (items.isEmpty()) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            JarnEmptyState(
                title = stringResource(
                    if (hasFeeds) R.string.calvivio_rss_no_articles_title else R.string.calvivio_rss_no_feeds_title,
                ),
                body = stringResource(
                    if (hasFeeds) R.string.calvivio_rss_no_articles_message else R.string.calvivio_rss_no_feeds_message,
                ),
            )
        }
        return
    }
    JarnSectionScroll(controller.articleListState) {
        LazyColumn(modifier = modifier, state = controller.articleListState) {
            // Keying rows by itemKey keeps each row's state with its article when the list
            // changes; this relies on the distinctBy step upstream.
            items(items, key = { itemKey(it) }) { item ->
                RssArticleRow(
                    controller = controller,
                    item = item,
                    feedName = feedNames[item.feedId] ?: item.feedId,
                    onClick = { onOpen(item) },
                )
            }
        }
    }
}

/** One article row: thumbnail (if any), title and a meta line of feed name, date and media badge. */
@Composable
private fun RssArticleRow(
    controller: FocusController,
    item: RssItem,
    feedName: String,
    onClick: () -> Unit,
) {
    val thumbnailUrl = item.thumbnailUrl
    val colors = JarnTheme.colors
    val shape = JarnTheme.shape.medium
    val interactionSource = remember { MutableInteractionSource() }
    val key = itemKey(item)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(controller.requesterFor(key))
            .onFocusChanged { if (it.isFocused) controller.focusedKey.value = key }
            .focusClickable(shape, interactionSource, onClick = onClick)
            .background(colors.surface, shape)
            .padding(JarnTheme.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty URL skips the image, so the text column takes the full width.
        if (thumbnailUrl.isNotEmpty()) {
            AsyncImage(
                model = thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.size(ThumbnailSize).clip(JarnTheme.shape.small),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(JarnTheme.spacing.tight),
        ) {
            JarnText(
                text = item.title,
                style = DefaultTypography.labelSelected,
                color = colors.textPrimary,
                maxLines = 2,
            )
            // Video is checked first, so an item that is both video and playable gets the video
            // badge.
            val badge = when {
                item.isVideo() -> stringResource(R.string.calvivio_rss_badge_video)
                item.isPlayable() -> stringResource(R.string.calvivio_rss_badge_audio)
                else -> null
            }
            // Empty dates and missing badges are left out instead of leaving blank gaps. For
            // example, an audio item with no date shows the feed name and the audio badge joined
            // by one separator.
            val meta = listOfNotNull(feedName, item.dateText.takeIf { it.isNotEmpty() }, badge)
                .joinToString(stringResource(R.string.calvivio_rss_meta_separator))
            JarnText(
                text = meta,
                style = JarnTheme.type.caption,
                color = colors.textSecondary,
                maxLines = 1,
            )
        }
    }
}

/** Focus key of the rail row for [filter]. */
private fun railKey(filter: ItemFilter): String = when (filter) {
    // Each filter maps to a distinct key; a feed with id "42" maps to "rail:feed:42", and no
    // filter produces the add row's "rail:add".
    ItemFilter.All -> "rail:all"
    ItemFilter.Audio -> "rail:audio"
    ItemFilter.History -> "rail:history"
    is ItemFilter.Feed -> "rail:feed:" + filter.id
}

/** Focus key of the article row for [item]. */
private fun itemKey(item: RssItem): String = "item:" + item.uniqueKey()
