/*
 * Manages the stored RSS feeds. The screen reads one state flow from the widget view model,
 * holding the feed list, the refresh flag and the error, and turns each button into a view model
 * call with a feed's URL. A local flag drives the add-feed dialog. Confirming hides the dialog and
 * asks the view model to add the trimmed URL. addFeedDialog returns early while hidden, so
 * whatever was typed is dropped whenever it closes.
 */
package app.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RssFeed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rss.RssFeed
import app.ui.WidgetViewModel
import brian.home.R
import theme.backgroundColor

/**
 * The home graph's "rss_settings" route (RssSettingsScreenKt, as the graph's call, the
 * screen's strings and its compiled pieces' traces show it): the header with the RSS title, refresh all, add feed and close;
 * a refresh's failure with its dismiss; the stored feeds of the RSS tab's [viewModel], each with its refresh and delete,
 * or the empty hint; and the add-feed dialog, whose address the feed store fetches and keeps. Back closes it through [onBack].
 */
@Composable
fun RssSettingsScreen(onBack: () -> Unit, viewModel: WidgetViewModel) {
    // Collected only while the lifecycle is at least started. Each new state redraws the list, the
    // error row and the refresh button's enabled state.
    val state by viewModel.urlsFlow.collectAsStateWithLifecycle()
    // Whether the add-feed dialog is open. It lives only as long as this screen stays composed.
    val adding = remember { mutableStateOf(false) }
    // System back runs onBack instead of the default back handling.
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().background(backgroundColor()).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.RssFeed, null, tint = Color.White)
            Text(
                stringResource(R.string.rss_settings_title),
                color = Color.White,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f).padding(start = 12.dp),
            )
            // Disabled while a refresh runs, so this button cannot start refresh all a second
            // time.
            IconButton(onClick = viewModel::refreshAllWithResults, enabled = !state.isRefreshing) {
                Icon(Icons.Filled.Refresh, stringResource(R.string.rss_settings_refresh_all_cd), tint = Color.White)
            }
            // Only opens the dialog; the feed is added when the dialog is confirmed.
            IconButton(onClick = { adding.value = true }) {
                Icon(Icons.Filled.Add, stringResource(R.string.rss_settings_add_feed_cd), tint = Color.White)
            }
            // Close calls the same onBack as the back gesture.
            IconButton(onClick = onBack) { Icon(Icons.Filled.Close, null, tint = Color.White) }
        }
        // A refresh's failure shows until it is dismissed.
        state.error?.let { error ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The error text takes the spare width, which keeps the dismiss button at the
                // row's end.
                Text(error, color = Color(0xFFFF6B6B), fontSize = 14.sp, modifier = Modifier.weight(1f))
                // Clearing the error in the view model removes this row with the next state.
                TextButton(onClick = viewModel::clearError) {
                    Text(stringResource(R.string.rss_settings_error_dismiss), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                }
            }
        }
        // An empty list shows the hint in place of the LazyColumn.
        if (state.feeds.isEmpty()) {
            Text(stringResource(R.string.rss_settings_empty_title), color = Color.White, fontSize = 18.sp, modifier = Modifier.padding(top = 24.dp))
            Text(stringResource(R.string.rss_settings_empty_hint), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
        } else {
            // weight(1f) lets the list fill the height left below the header and error row and
            // scroll within it.
            LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(top = 16.dp)) {
                // Keyed by URL, so rows keep their identity as feeds are added or removed.
                // LazyColumn throws if two feeds share a URL.
                items(state.feeds, key = { it.url }) { feed ->
                    FeedRow(feed, { viewModel.refreshFeed(feed.url) }, { viewModel.removeFeed(feed.url) })
                }
            }
        }
    }
    // Composed after the column. It draws nothing while adding is false.
    addFeedDialog(adding.value, { url ->
        adding.value = false
        // The URL arrives already trimmed and non-blank from the dialog.
        viewModel.addFeed(url)
    }) { adding.value = false }
}

/** One stored feed: its title and address, with its refresh and its delete. */
@Composable
private fun FeedRow(feed: RssFeed, onRefresh: () -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The text column takes the width left by the two buttons. Title and URL each keep to one
        // line and end in an ellipsis when too long.
        Column(Modifier.weight(1f)) {
            Text(feed.title, color = Color.White, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(feed.url, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The lambdas already carry this feed's URL from the list item, so the row needs no view
        // model.
        IconButton(onClick = onRefresh) { Icon(Icons.Filled.Refresh, stringResource(R.string.rss_settings_feed_refresh_cd), tint = Color.White) }
        IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, stringResource(R.string.rss_settings_feed_delete_cd), tint = Color.White) }
    }
}

/** While [visible], asks for a feed's address; Add hands on what was typed, trimmed, once it is not blank. */
@Composable
fun addFeedDialog(visible: Boolean, onAdd: (String) -> Unit, onDismiss: () -> Unit) {
    // Returning before remember means the typed text is forgotten each time the dialog closes, and
    // it opens empty the next time.
    if (!visible) return
    val url = remember { mutableStateOf("") }
    // An outside tap or back, and Cancel, all call onDismiss. Add is enabled only for input that
    // is not blank and hands it on trimmed; for example "  abc " becomes "abc".
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.rss_settings_dialog_title)) },
        text = {
            OutlinedTextField(
                value = url.value,
                onValueChange = { url.value = it },
                label = { Text(stringResource(R.string.rss_settings_dialog_url_label)) },
                placeholder = { Text(stringResource(R.string.rss_settings_dialog_url_placeholder)) },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(onClick = { onAdd(url.value.trim()) }, enabled = url.value.isNotBlank()) {
                Text(stringResource(R.string.rss_settings_dialog_add))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.rss_settings_dialog_cancel)) } },
    )
}
