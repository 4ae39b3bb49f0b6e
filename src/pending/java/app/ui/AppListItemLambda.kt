package app.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.coroutines.WidgetViewModel
import app.ui.compose.RssItemCard
import app.rss.RssItem
import app.result.RssUIState

/**
 * Item content for a lazy list: one card per item, with click, long-click and bind
 * handlers picked by [variant].
 */
fun AppListItemLambda(
    variant: Int,
    items: List<RssItem>,
    navigator: WidgetViewModel,
    searchQuery: State<String>,
    context: Context,
    selectedIds: List<RssItem>,
    settings: State<RssUIState>,
    notification: MutableState<RssItem?>,
    showReadTime: MutableState<RssItem?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val app = items[index]
    val isBlacklisted = app.id == searchQuery.value
    RssItemCard(
        item = app,
        selected = isBlacklisted,
        modifier = Modifier.animateItem(),
        useDMYDateFormat = settings.value.useDMYDateFormat,
        use24HourClock = settings.value.use24HourClock,
        onClick = remember(navigator, app, searchQuery, this, context, selectedIds) { ItemClickLambda(variant, navigator, app, selectedIds, searchQuery, notification, context) },
        onLongClick = remember(app) { ItemLongClickLambda(variant, app, showReadTime) },
        onBind = remember(app, searchQuery, navigator, selectedIds) { ItemBindLambda(variant, app, navigator, selectedIds, searchQuery, notification) }
    )
}
