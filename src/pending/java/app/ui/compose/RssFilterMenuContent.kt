/*
 * Builds the rows of a dropdown menu from the flags, feed list and selected ids held in its
 * mutable properties, and is called as a composable inside the menu's column scope. The option and
 * feed rows are built first, in a fixed order. Each click handler is an action object that gets
 * some or all of the same callbacks and, for the option rows, the shared expanded-state holder.
 * Selection is read while the menu is composed, and a click is passed on to the action object made
 * for that row.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.rss.RssFeed
import app.ui.compose.DismissAction
import app.ui.FilterOptionLabel

/**
 * Entries of the RSS feed filter menu: three fixed options, a divider and one entry per feed.
 * Selected entries get a check mark as leading icon.
 */
class RssFilterMenuContent(
    var audioOnly: Boolean,
    var showMusic: Boolean,
    var showLandatro: Boolean,
    var items: List<RssFeed>,
    var selectedIds: Set<String>,
    var onFilterChanged: (Any?) -> Unit,
    var onSortChanged: (Any?) -> Unit,
    var onDismiss: (Any?) -> Unit,
    var expandedState: MutableState<Boolean>,
) {
    /**
     * The properties are plain vars, not Compose state, so assigning a new value does not
     * recompose anything by itself, and the menu shows new values only when the caller recomposes
     * it.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = { FilterOptionLabel(2, audioOnly) },
            onClick = DismissAction(12, onFilterChanged, onSortChanged, onDismiss, expandedState),
            leadingIcon = if (audioOnly) {
                { Icon(Icons.Default.Check, contentDescription = null) }
            } else null,
        )
        DropdownMenuItem(
            text = { FilterOptionLabel(3, showMusic) },
            onClick = SelectionToggleAction(0, onFilterChanged, onSortChanged, expandedState),
            leadingIcon = if (showMusic) {
                { Icon(Icons.Default.Check, contentDescription = null) }
            } else null,
        )
        DropdownMenuItem(
            text = { FilterOptionLabel(4, showLandatro) },
            onClick = SelectionToggleAction(1, onSortChanged, onFilterChanged, expandedState),
            leadingIcon = if (showLandatro) {
                { Icon(Icons.Default.Check, contentDescription = null) }
            } else null,
        )
        // The divider sits between the option entries above and the feed entries below, and it is
        // drawn even when the list below is empty.
        HorizontalDivider(thickness = 1.dp, color = Color.White.copy(alpha = 0.08f))
        // The loop walks the list by index, so an empty list gives only the option entries and the
        // divider. A list of three feeds where one id is in selectedIds gives three entries, one
        // of them checked.
        var drawLimit = 0
        val itemCount = items.size
        while (drawLimit < itemCount) {
            val item = items[drawLimit]
            // The selection is read once for each feed while the menu is composed. The same value
            // sets the check mark and goes to that row's click action. Ids in selectedIds that
            // match no feed have no effect here.
            val isSelected = item.id in selectedIds
            DropdownMenuItem(
                text = { FeedOptionLabel(item, isSelected) },
                onClick = ByteCompare(onFilterChanged, onSortChanged, isSelected, selectedIds, item, onDismiss),
                leadingIcon = if (isSelected) {
                    { Icon(Icons.Default.Check, contentDescription = null) }
                } else null,
            )
            drawLimit += 1
        }
    }
}
