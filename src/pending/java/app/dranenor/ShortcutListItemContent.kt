/*
 * Draws row i of a lazy list, picking the row kind from phase: 0 shows dock apps, 1 shows crash
 * entries, and any other value shows recent apps. Each branch casts items[i] to the type it
 * expects, so for the current phase items must hold only that type or the cast throws. Each branch
 * wraps onItemClick in a handler remembered per callback and item.
 */
package app.dranenor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.editor.navigateRow
import app.faq.JarnCrashEntry as CrashEntry
import app.faq.RecentApp
import app.faq.RecentAppRow
import app.faq.crashTimestamp
import app.ui.MultiActionHandler
import dock.DockApp

internal class ShortcutListItemContent(
    private val phase: Int,
    private val items: List<Any>,
    private val selectedItems: List<Any>,
    private val focusRequester: FocusRequester,
    private val onItemClick: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(scaleContext: LazyItemScope, i: Int) {
        // selectedItems.first() throws when selectedItems is empty, so every branch needs at least
        // one selected item.
        when (this.phase) {
            0 -> {
                val item = this.items[i] as DockApp
                val identity = item.label
                val handle = remember(this.onItemClick, item) { MultiActionHandler(18, this.onItemClick, item) }
                // Only the row equal to selectedItems.first() gets the shared focusRequester,
                // so focus can be requested onto that row.
                val selection = item == this.selectedItems.first()
                navigateRow(
                    label = identity,
                    onClick = handle,
                    modifier = if (selection) {
                        Modifier.focusRequester(this.focusRequester)
                    } else {
                        Modifier
                    },
                )
            }
            1 -> {
                val item = this.items[i] as CrashEntry
                // crashTimestamp turns the entry's timestamp into the row label, and the preview
                // becomes the subtitle.
                val identity = crashTimestamp(item.timestamp)
                val detail = item.preview
                // Uses ==, so any entry equal to the first selected one receives the
                // focusRequester, not only that same instance.
                val selection = item == this.selectedItems.first()
                val rowModifier = if (selection) {
                    Modifier.focusRequester(this.focusRequester)
                } else {
                    Modifier
                }
                // Keyed on callback and item, so the handler is rebuilt only when either of them
                // changes.
                val handle = remember(this.onItemClick, item) { MultiActionHandler(20, this.onItemClick, item) }
                navigateRow(
                    label = identity,
                    onClick = handle,
                    modifier = rowModifier,
                    subtitle = detail,
                )
            }
            else -> {
                // Any phase other than 0 or 1, including a negative one, lands here.
                val item = this.items[i] as RecentApp
                val selection = item == this.selectedItems.first()
                val rowModifier = if (selection) {
                    Modifier.focusRequester(this.focusRequester)
                } else {
                    Modifier
                }
                val handle = remember(this.onItemClick, item) { MultiActionHandler(21, this.onItemClick, item) }
                // Recent apps render through RecentAppRow with the whole item instead of a label
                // string.
                RecentAppRow(
                    app = item,
                    onClick = handle,
                    modifier = rowModifier,
                )
            }
        }
    }
}
