/*
 * Shapes and draws the RSS tab. buildVisibleItems filters and orders feeds and items into an
 * RssVisibleItems, which the item cards and group headers render. Taps go out either through the
 * WidgetViewModel or through callbacks the caller passes. The header draws the feed chips and the
 * playing item, and PlayerControls serves both the now-playing dialog and the notification shade.
 * The shade remembers nothing itself: every colour, corner and opacity comes in as a value and
 * goes out through a setter, so the caller owns and stores them.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.display.TopFlingTrigger
import app.launcher4.Item
import app.launcher4.NotificationManager2
import app.launcher4.NowPlayingInfo
import app.providers.NotificationCountLocals
import app.rss.RssFeed
import app.rss.RssItem
import app.scroll.RssVisibleItems
import app.ui.compose.NowPlayingBubble
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.RssTitleSection
import brian.home.R
import theme.textColor

/** The status bar's notifications, as the launcher's content provides them. */
@Suppress("UNCHECKED_CAST")
val LocalNotificationCountManager = NotificationCountLocals.notificationCountManager as ProvidableCompositionLocal<NotificationManager2>

/** The speeds the player offers, in the order a tap on the speed steps through them. */
private val speeds = listOf(1f, 1.25f, 1.5f, 2f, 0.75f)

/** The shade's background colours and accents (0: the theme's) a tap picks from. */
private val shadeColors = listOf(0xFF111111L, 0xFF1E2A3AL, 0xFF2E1A2EL, 0xFF0D2B1EL)
/**
 * Both lists have four entries. An entry of 0L is never drawn as a colour value: it is drawn with
 * the theme's text colour, and NotificationShade reads an accent of 0L as no accent.
 */
private val accentColors = listOf(0L, 0xFFFFC107L, 0xFF4FC3F7L, 0xFFE57373L)

/**
 * What the RSS tab lists: the shown feeds (the selected ones, or all; the playing feed first,
 * [isLoading] being its url), each with its items that pass the audio-only switch
 * ([keepOpenHost]) and the query; all their items in one list, newest first, for the mixed view;
 * and the history ([muted], item ids newest first) for the history view.
 */
fun buildVisibleItems(
    items: List<RssItem>,
    feeds: List<RssFeed>,
    selectedFeedUrls: Set<String>,
    keepOpenHost: Boolean,
    host: Boolean,
    pinned: Boolean,
    muted: List<String>,
    query: String,
    isLoading: String?,
): RssVisibleItems {
    // An empty selection shows every feed. Feeds keep their list order except the one whose url
    // equals isLoading, which moves to the front, because sortedBy on a Boolean puts false first
    // and is stable. Feeds A, B, C with isLoading = B give B, A, C; with isLoading null, nothing
    // moves.
    val shown = (if (selectedFeedUrls.isEmpty()) feeds else feeds.filter { it.url in selectedFeedUrls }).sortedBy { it.url != isLoading }
    // A set, so each item's membership test below doesn't scan the feed list.
    val urls = shown.map { it.url }.toSet()
    // An item passes only if its feed is shown, it has an audio url whenever keepOpenHost is set,
    // and the query is blank or found, ignoring case, in its title or description.
    val visible = items.filter { item ->
        item.feedUrl in urls && (!keepOpenHost || item.audioUrl.isNotEmpty()) &&
            (query.isBlank() || item.title.contains(query, true) || item.description.contains(query, true))
    }
    // groupBy keeps the items' input order within each feed. A feed with no passing items gets no
    // key, which is why the lookups below use orEmpty.
    val byFeed = visible.groupBy { it.feedUrl }
    // Every list is built from the same filtered items, so the grouped, flat and mixed views show
    // the same set.
    return RssVisibleItems().apply {
        orderedFeeds = ArrayList(shown)
        // A LinkedHashMap keeps the shown feeds' order. A feed none of whose items passed still
        // gets an entry, holding an empty list.
        itemsByFeed = LinkedHashMap(shown.associateWith { byFeed[it.url].orEmpty() })
        // All passing items, feed by feed, in the shown feeds' order.
        flatOrdered = shown.flatMap { byFeed[it.url].orEmpty() }
        // The mixed list is the passing items in the input list's order, filled only when pinned
        // and empty otherwise.
        mixedItems = if (pinned) visible else emptyList()
        // History ids are looked up in the full item list, not the filtered one, so the query, the
        // feed selection and the audio switch don't hide history entries. An id with no matching
        // item is dropped. Each lookup scans all items.
        historyItems = if (host) muted.mapNotNull { id -> items.firstOrNull { it.id == id } } else emptyList<RssItem>()
    }
}

/** A list's pull past its top, as the RSS tab opens its shade with it. */
@Composable
fun rememberTopFlingTrigger(listState: LazyListState, onTrigger: () -> Unit): TopFlingTrigger =
    remember(listState, onTrigger) { TopFlingTrigger({ listState.canScrollBackward }, onTrigger) }

/**
 * An item's tap: a video plays in the tab's player, audio in the RSS player with the list's other
 * audio items after it, anything else opens its link; then [onRemove] records it.
 */
fun handleRssItemClick(context: Context, viewModel: WidgetViewModel, item: RssItem, playingVideoUrl: MutableState<String?>, onRemove: (RssItem) -> Unit) {
    // Only the first matching branch runs, so an item with both a video and an audio url plays as
    // video.
    when {
        item.videoUrl.isNotEmpty() -> playingVideoUrl.value = item.videoUrl
        // The player's queue is the view model's url list as it stands at the moment of the tap.
        item.audioUrl.isNotEmpty() -> viewModel.playItem(item, viewModel.urlsFlow.value.items)
        // If no app can open the link, the function returns before onRemove, so that item is not
        // recorded.
        item.link.isNotEmpty() -> try {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            return
        }
    }
    // Reached after a video or audio start or a link that opened, and also for an item with none
    // of the three urls, which is recorded without opening anything.
    onRemove(item)
}

/** One item: its title, date and text, with its feed's address above it where [showHeader]. */
@Composable
fun RssItemCard(item: RssItem, showHeader: Boolean, onClick: (RssItem) -> Unit) {
    // Modifier order matters here: the clip comes before the background and the click, so both
    // take the rounded shape, and the last padding lies inside the tapped area.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(textColor().copy(alpha = 0.06f))
            .clickable { onClick(item) }
            .padding(12.dp)
    ) {
        // Shows only the host of the feed url, falling back to the whole url when parsing finds no
        // host.
        if (showHeader) Text(Uri.parse(item.feedUrl).host ?: item.feedUrl, color = textColor().copy(alpha = 0.6f), fontSize = 11.sp, maxLines = 1)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The play mark appears for audio or video, the two cases handleRssItemClick plays in
            // place.
            if (item.audioUrl.isNotEmpty() || item.videoUrl.isNotEmpty()) {
                Icon(Icons.Filled.PlayArrow, null, tint = textColor(), modifier = Modifier.size(16.dp))
            }
            Text(item.title, color = textColor(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        if (item.pubDate.isNotEmpty()) Text(item.pubDate, color = textColor().copy(alpha = 0.6f), fontSize = 11.sp)
        // Tags are removed with a regex before trimming, so an HTML description shows as plain
        // text. A description made only of tags and spaces shows no text row.
        val text = item.description.replace(Regex("<[^>]*>"), "").trim()
        if (text.isNotEmpty()) Text(text, color = textColor().copy(alpha = 0.8f), fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
    }
}

/** A feed's group title; a tap shows that feed alone (or all feeds again). */
@Composable
fun StickyGroupHeader(feed: RssFeed, viewModel: WidgetViewModel) {
    // An untitled feed falls back to its url, as the header's chips do.
    Text(
        feed.title.ifEmpty { feed.url },
        color = textColor(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { viewModel.toggleFeed(feed.url) }
            .padding(horizontal = 4.dp, vertical = 10.dp)
    )
}

/** The row under a feed's header while none of its items is shown. */
@Composable
fun EmptyGroupItem() {
    // Uses the same 0.6 alpha as the dates and feed hosts on the cards.
    Text(stringResource(R.string.rss_tab_no_articles), color = textColor().copy(alpha = 0.6f), fontSize = 13.sp, modifier = Modifier.padding(12.dp))
}

/**
 * The RSS tab's header: back, the title (with a spinner while feeds refresh), the playing item (its
 * arrows skip back and on through the player's queue),
 * search, history, mixed view and refresh, then the feeds: a tap shows or hides a feed, a long
 * press offers it alone, muting it or removing it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RssHeader(
    feeds: List<RssFeed>,
    nowPlaying: NowPlayingInfo?,
    selectedFeedUrls: Set<String>,
    isRefreshing: Boolean,
    showHistory: Boolean,
    mixedMode: Boolean,
    audioOnly: Boolean,
    showSearch: Boolean,
    searchText: String,
    onSelectFeed: (String) -> Unit,
    onToggleFeed: (String) -> Unit,
    onRemoveFeed: (String) -> Unit,
    onMuteFeed: (String) -> Unit,
    onToggleSearch: () -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onNowPlaying: () -> Unit,
    onToggleHistory: () -> Unit,
    onToggleMixedMode: () -> Unit,
    // The tab hands the header no player actions; its view model (the tab's own, from the same owner) skips.
    player: WidgetViewModel = hiltViewModel(),
) {
    // Lit controls use the full text colour and unlit ones 40% alpha. Icons and chips below switch
    // between the two to show state.
    val on = textColor()
    val off = textColor().copy(alpha = 0.4f)
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = on) }
            RssTitleSection(isLoading = isRefreshing)
            // The weighted empty box pushes the audio mark and the refresh button to the end of
            // the row.
            Box(Modifier.weight(1f))
            if (audioOnly) Icon(Icons.Filled.Headphones, stringResource(R.string.rss_tab_audio_only), tint = on, modifier = Modifier.size(20.dp))
            // Refresh is disabled while a refresh runs, so it can't start another one from here.
            IconButton(onClick = onRefresh, enabled = !isRefreshing) { Icon(Icons.Filled.Refresh, stringResource(R.string.rss_tab_refresh_now), tint = on) }
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                // Only the skip arrows use player; a tap on the bubble goes to onNowPlaying. With
                // nothing playing, the weighted box stays empty and still keeps the icons at the
                // row's end.
                if (nowPlaying != null) NowPlayingBubble(nowPlaying.title, nowPlaying.isBuffering, player::skipPrevious, player::skipNext, onNowPlaying)
            }
            IconButton(onClick = onToggleSearch) {
                // The icon stays lit while a query is set even if the field is hidden, so a filter
                // still in effect shows.
                Icon(Icons.Filled.Search, stringResource(if (showSearch) R.string.rss_tab_hide_search_cd else R.string.rss_tab_search_feeds_cd), tint = if (showSearch || searchText.isNotEmpty()) on else off)
            }
            IconButton(onClick = onToggleHistory) { Icon(Icons.Filled.History, stringResource(R.string.rss_tab_history), tint = if (showHistory) on else off) }
            IconButton(onClick = onToggleMixedMode) { Icon(Icons.Filled.Shuffle, stringResource(R.string.rss_tab_mixed), tint = if (mixedMode) on else off) }
        }
        // With one feed or none there is nothing to choose between, so the chip row is left out.
        if (feeds.size > 1) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                items(feeds.size) { i ->
                    val feed = feeds[i]
                    // Each chip has its own menu flag, so a long press opens only that chip's
                    // menu.
                    var menu by remember { mutableStateOf(false) }
                    Box {
                        // A selected chip is drawn brighter in both text and background. A tap
                        // goes to onSelectFeed and a long press opens the menu.
                        Text(
                            feed.title.ifEmpty { feed.url },
                            color = if (feed.url in selectedFeedUrls) on else off,
                            fontSize = 12.sp,
                            maxLines = 1,
                            modifier = Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .background(textColor().copy(alpha = if (feed.url in selectedFeedUrls) 0.16f else 0.06f))
                                .combinedClickable(onLongClick = { menu = true }) { onSelectFeed(feed.url) }
                                .padding(horizontal = 10.dp, vertical = 6.dp)
                        )
                        // Each entry closes the menu before calling back, so the menu isn't left
                        // open over a feed that was just removed or changed.
                        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                            DropdownMenuItem(text = { Text(stringResource(R.string.rss_tab_only_feed)) }, onClick = { menu = false; onToggleFeed(feed.url) })
                            DropdownMenuItem(text = { Text(stringResource(R.string.rss_tab_mute_feed)) }, onClick = { menu = false; onMuteFeed(feed.url) })
                            DropdownMenuItem(text = { Text(stringResource(R.string.rss_tab_remove_feed)) }, onClick = { menu = false; onRemoveFeed(feed.url) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Formats milliseconds as whole minutes and zero-padded seconds, without hours: 125000 gives 2:05
 * and 3725000 gives 62:05.
 */
private fun time(ms: Long): String = "%d:%02d".format(ms / 60000, ms / 1000 % 60)

/** The playback controls of the playing item: seek, previous, play or pause, next and speed. */
@Composable
private fun PlayerControls(
    info: NowPlayingInfo,
    positionMs: Long,
    durationMs: Long,
    speed: Float,
    accent: Color,
    onSkipPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onSkipNext: () -> Unit,
    onSeek: (Float) -> Unit,
    onSpeed: (Float) -> Unit,
) {
    // Emits its rows straight into the caller's column, so the dialog and the shade each stack
    // them inside their own layout.
    Text(info.title, color = textColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
    // Without a known duration (0 or less), the seek bar and times are left out, since the
    // slider's range would be empty.
    if (durationMs > 0) {
        // The position is clamped to 0..duration so the thumb stays on the bar. onSeek gets the
        // slider's raw value in milliseconds as a float.
        Slider(value = positionMs.coerceIn(0, durationMs).toFloat(), onValueChange = onSeek, valueRange = 0f..durationMs.toFloat())
        Text(time(positionMs) + " / " + time(durationMs), color = textColor(), fontSize = 12.sp)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onSkipPrevious) { Icon(Icons.Filled.SkipPrevious, stringResource(R.string.rss_tab_previous_cd), tint = accent) }
        IconButton(onClick = onPlayPause) {
            Icon(if (info.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow, stringResource(if (info.isPlaying) R.string.rss_tab_pause_cd else R.string.rss_tab_play_cd), tint = accent)
        }
        IconButton(onClick = onSkipNext) { Icon(Icons.Filled.SkipNext, stringResource(R.string.rss_tab_next_cd), tint = accent) }
        // Steps to the next speed, wrapping after the last: 2f goes to 0.75f, then back to 1f. A
        // speed not in the list gives indexOf -1, so the next one is the first, 1f. The label
        // prints the float, so 1f reads "1.0x".
        TextButton(onClick = { onSpeed(speeds[(speeds.indexOf(speed) + 1) % speeds.size]) }) { Text("${speed}x", color = accent) }
    }
}

/** The playing item in a dialog, with the player's controls. */
@Composable
fun NowPlayingDialog(
    info: NowPlayingInfo,
    progressMs: Long,
    durationMs: Long,
    playbackSpeed: Float,
    onSkipNext: () -> Unit,
    onSkipPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onSeekToPosition: (Float) -> Unit,
    onSpeedChanged: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    // Only onDismissRequest closes it; the dialog adds no close button of its own.
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.clip(RoundedCornerShape(20.dp)).background(Color(0xFF111111)).padding(20.dp)) {
            // The dialog tints the controls with the theme's text colour, while the shade passes
            // its chosen accent.
            PlayerControls(info, progressMs, durationMs, playbackSpeed, textColor(), onSkipPrevious, onPlayPause, onSkipNext, onSeekToPosition, onSpeedChanged)
        }
    }
}

/**
 * The shade over the RSS tab while [visible]: the playing item with the player's controls, the
 * status bar's notifications (a tap dismisses one) and the shade's own colours, corner and
 * opacity, which it stores through the given setters.
 */
@Composable
fun NotificationShade(
    positionMs: Long,
    speed: Float,
    visible: Boolean,
    durationMs: Long,
    nowPlaying: NowPlayingInfo?,
    modifier: Modifier?,
    notifications: List<Item>,
    backgroundArgb: Long,
    onBackgroundChange: (Long) -> Unit,
    cornerRadius: Int,
    onCornerRadiusChange: (Int) -> Unit,
    opacity: Float,
    onOpacityChange: (Float) -> Unit,
    accentArgb: Long,
    onAccentChange: (Long) -> Unit,
    onSkipPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onSkipNext: () -> Unit,
    onSeek: (Float) -> Unit,
    onSpeed: (Float) -> Unit,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onSettings: () -> Unit,
    onSearch: () -> Unit,
    onNotifications: () -> Unit,
    notificationCount: Int,
    onDismissNotification: (String) -> Unit,
) {
    // Returns before emitting anything while hidden, so the shade takes no space.
    if (!visible) return
    // 0L means no accent was picked and falls back to the theme's text colour, like the 0L swatch
    // below.
    val accent = if (accentArgb == 0L) textColor() else Color(accentArgb)
    // The caller's modifier comes first, so its placement applies outside the shade's own padding,
    // clip and background; null stands for an empty Modifier. Opacity scales only the background,
    // not the text on it.
    Column(
        (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(cornerRadius.dp))
            .background(Color(backgroundArgb).copy(alpha = opacity))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = accent) }
            Box(Modifier.weight(1f))
            IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, null, tint = accent) }
            // The count shows only when it is above zero.
            if (notificationCount > 0) Text(notificationCount.toString(), color = accent, fontSize = 12.sp)
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, null, tint = accent) }
        }
        // The player section appears only while something is playing.
        if (nowPlaying != null) PlayerControls(nowPlaying, positionMs, durationMs, speed, accent, onSkipPrevious, onPlayPause, onSkipNext, onSeek, onSpeed)
        // At most five notifications are listed. Each line joins the label, title and text that
        // are not null with a middle dot, and a tap dismisses the notification by its key.
        notifications.take(5).forEach { item ->
            Text(
                listOfNotNull(item.label, item.title, item.text).joinToString(" · "),
                color = textColor(),
                fontSize = 13.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth().clickable { onDismissNotification(item.key) }.padding(vertical = 6.dp)
            )
        }
        // One loop draws both swatch rows: the shade colours report to onBackgroundChange and the
        // accents to onAccentChange.
        for ((colors, onPick) in listOf(shadeColors to onBackgroundChange, accentColors to onAccentChange)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 4.dp)) {
                // A 0L swatch is drawn in the theme's text colour, as the accent falls back above.
                colors.forEach { argb ->
                    Box(Modifier.size(20.dp).clip(CircleShape).background(if (argb == 0L) textColor() else Color(argb)).clickable { onPick(argb) })
                }
            }
        }
        // Opacity is limited to 0.3..1.
        Slider(value = opacity, onValueChange = onOpacityChange, valueRange = 0.3f..1f)
        // The slider reports floats, which are cut to whole dp: 12.7 gives 12, within 0..32.
        Slider(value = cornerRadius.toFloat(), onValueChange = { onCornerRadiusChange(it.toInt()) }, valueRange = 0f..32f)
    }
}
