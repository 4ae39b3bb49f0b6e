/*
 * Shows the widget picker as one row that scrolls sideways. HorizontalWidgetList flattens the
 * widgets of every category into a single list, keeping category order and then widget order, and
 * builds a CompactWidgetCard for each. A tap on a card is passed back through onItem with that
 * card's WidgetProviderInfo.
 */
@file:JvmName("WidgetPickerCard")

package widgetpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher4.WidgetProviderRepo
import app.options.drawableIcon
import widget.model.WidgetCategory
import widget.model.WidgetProviderInfo

/**
 * The widget picker's list: every widget of [providers], app by app, side by side in one row that scrolls
 * sideways; a tap on a card hands its widget to [onItem].
 */
@Composable
fun HorizontalWidgetList(providers: List<WidgetCategory>, widgetProviderRepo: WidgetProviderRepo, onItem: (WidgetProviderInfo) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The flattened provider component name is the item key, and LazyRow needs unique keys, so
        // a provider may appear only once across all categories.
        items(providers.flatMap { it.widgets }, key = { it.providerInfo.provider.flattenToString() }) { widget ->
            CompactWidgetCard(widget, widgetProviderRepo) { onItem(widget) }
        }
    }
}

/**
 * One widget of the picker: its preview, label, app and default size in cells (as the repo sizes a provider).
 */
@Composable
fun CompactWidgetCard(widgetProviderInfo: WidgetProviderInfo, widgetProviderRepo: WidgetProviderRepo, onClick: () -> Unit) {
    // The size is recomputed on every recomposition of the card rather than remembered.
    val size = WidgetProviderRepo.buildWidgetSize(widgetProviderInfo.providerInfo)
    // Background and clickable come before padding, so the tinted rounded box and the tap area
    // cover the full 160dp width, padding included.
    Column(
        modifier = Modifier
            .width(160.dp)
            .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        drawableIcon(widgetProviderInfo.previewImage, Modifier.size(96.dp))
        // Filling the width makes a long label end in an ellipsis at the card's edge rather than
        // widening the card.
        Text(widgetProviderInfo.label, Modifier.fillMaxWidth(), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A target of 4 by 2 cells reads as the app name, then " · 4×2".
        Text("${widgetProviderInfo.appName} · ${size.targetWidth}×${size.targetHeight}", color = Color.White.copy(alpha = 0.7f),
            fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
