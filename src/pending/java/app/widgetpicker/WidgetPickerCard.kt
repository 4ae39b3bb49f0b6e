/*
 * Renders a widget picker as a two-row, horizontally scrolling grid of fixed-width cards.
 * HorizontalWidgetList flattens the widget groups into a single list of WidgetListItem entries and
 * passes each entry's widget to CompactWidgetCard. The list is rebuilt only when the groups list
 * changes. Each card keeps its own focus flag, which drives its background brush, border brush and
 * border width. A card shows either a preview bitmap or a fallback icon above a one-line label,
 * and a click sends that card's widget back through onItemClick.
 */
package app.widgetpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Widgets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.common.util.drawableToBitmap
import app.launcher.ListItemState
import app.styles.getLauncherBackgroundBrush
import app.styles.getLauncherBorderBrush
import app.widgets.WidgetGroup
import widget.model.WidgetInfo
import app.widgets.WidgetListItem

/**
 * Compact card with a preview area and text label below.
 * Focus state for D-pad navigation.
 *
 * @param widget The widget to display.
 * @param itemState State for the widget picker item.
 * @param onClick Called when the widget is clicked.
 */
@Composable
fun CompactWidgetCard(
    widget: WidgetInfo,
    itemState: ListItemState,
    onClick: () -> Unit
) {
    // The focus flag is local to each card, and remember keeps it across recompositions;
    // onFocusChanged below is its only writer.
    var isFocused by remember { mutableStateOf(false) }

    // Modifier order matters here: onFocusChanged sits above focusable, so it observes that focus
    // target. Clip comes before clickable, so the press ripple stays inside the 10dp corners.
    // Padding comes last, so it insets only the content and not the painted or clickable area.
    // Width is fixed at 180dp, while height fills the grid cell.
    Box(
        modifier = Modifier
            .width(180.dp)
            .fillMaxHeight(1f)
            .onFocusChanged { isFocused = it.isFocused }
            .background(getLauncherBackgroundBrush(isFocused), RoundedCornerShape(10.dp))
            .border(
                if (isFocused) 2.dp else 1.dp,
                getLauncherBorderBrush(isFocused),
                RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .focusable()
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The preview box takes weight 1, so it gets all the height left over after the 4dp spacer
        // and the one-line label.
        Column(
            modifier = Modifier.fillMaxSize(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Preview area at top
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(1f)
                    .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The property is read into a local val so the null check below can smart-cast it
                // to a non-null Drawable.
                val preview = widget.preview
                // With no preview drawable, a faint 40dp widgets icon is centred in the dark box
                // instead.
                if (preview != null) {
                    // Show widget preview image
                    val previewBitmap = drawableToBitmap(preview, 300, 300)
                    // The preview is rendered to a 300 by 300 bitmap with no remember around it.
                    // This conversion therefore runs again whenever this branch recomposes, and
                    // the image is then scaled to fill the rounded box.
                    Image(
                        bitmap = previewBitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(1f)
                            .clip(RoundedCornerShape(8.dp))
                    )
                } else {
                    // Fallback to widgets icon
                    Icon(
                        imageVector = Icons.Default.Widgets,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = Color.White.copy(alpha = 0.3f)
                    )
                }
            }

            // The gap separates the preview from the label. The label is capped at one line with
            // an ellipsis, so a long name cannot push the preview smaller.
            Spacer(modifier = Modifier.height(4.dp))

            // Widget label underneath the box
            Text(
                text = widget.label,
                modifier = Modifier.fillMaxWidth(1f),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Horizontally scrollable widget grid.
 * Displays widgets in two rows of compact preview cards.
 *
 * @param groups List of widget groups (apps) to display.
 * @param itemState State for the widget picker items.
 * @param onItemClick Called when a widget item is clicked.
 */
@Composable
fun HorizontalWidgetList(
    groups: List<WidgetGroup>,
    itemState: ListItemState,
    onItemClick: (WidgetInfo) -> Unit
) {
    // Flatten all widgets into list items (no headers, just widgets)
    val listItems = remember(groups) {
        // Each group adds one item per widget, in group order and then widget order. An empty
        // group adds nothing, and an empty groups list gives an empty grid. The same widget fills
        // both widget and widgetInfo, and the group's label and preview are carried along with it.
        groups.flatMap { group ->
            group.widgets.map { widget ->
                WidgetListItem(
                    widget = widget,
                    groupLabel = group.label,
                    groupIcon = group.preview,
                    widgetInfo = widget
                )
            }
        }
    }

    // Fixed(2) splits the available height into two equal rows, and items fill column by column.
    // For example, items 0 and 1 share the first column and items 2 and 3 share the second. An odd
    // count leaves the lower cell of the last column empty.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(1f),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so items are tracked by position. Each click lambda captures its own
        // item, so onItemClick receives the widget shown on that card.
        items(listItems) { item ->
            CompactWidgetCard(
                widget = item.widget,
                itemState = itemState,
                onClick = { onItemClick(item.widget) }
            )
        }
    }
}
