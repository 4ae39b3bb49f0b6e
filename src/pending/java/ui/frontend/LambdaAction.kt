/*
 * Packs three small actions into one Function0, chosen by index. Their inputs are untyped fields
 * that must be set before invoke. Index 0 calls target with anchor when cursor differs from it,
 * then calls handler with value. Index 1 scrolls a lazy grid to the item at cursor minus anchor
 * and focuses that item's requester. Any other index moves a text selection to a word or line
 * edge.
 */
package ui.frontend

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.folder.ScrollToItemAction
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selection.SelectionAnchorKind
import selection.SelectionDragState
import selection.SelectionTextContext

/**
 * target, handler and value are cast to the types each index expects, so a wrong assignment throws
 * ClassCastException when invoke runs.
 */
class LambdaAction(private val index: Int) : Function0<Any?> {
    var cursor = 0
    var anchor = 0
    var target: Any? = null
    var handler: Any? = null
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                if (cursor != anchor) {
                    (target as (Int) -> Any?).invoke(anchor)
                }
                (handler as (Any?) -> Any?).invoke(value)
                return Unit
            }

            1 -> {
                val scope = target as CoroutineScope
                val requesters = handler as SnapshotStateMap<Int, FocusRequester>
                val state = value as LazyGridState
                // For example, cursor 7 and anchor 2 give item 5. A negative result skips both the
                // scroll and the focus request.
                val safeIndex = cursor - anchor
                if (safeIndex >= 0) {
                    scope.launch(block = ScrollToItemAction(state, safeIndex, null, 0))

                    // A requester may be missing for an item that has not been composed. In that
                    // case only the scroll happens.
                    val target = requesters[safeIndex]
                    if (target != null) {
                        target.requestFocus()
                    }
                }

                return Unit
            }

            else -> {
                val context = target as SelectionTextContext
                val lr = context.layout
                val drag = handler as SelectionDragState
                val currentLine = ((value as Lazy<*>).value as Number).toInt()
                val selectionReversed = drag.reversed
                val wasCrossed = drag.anchorKind() == SelectionAnchorKind.CROSSED
                val word = lr.getWordBoundary(cursor)
                // Uses the word's start when it lies on the current line. Otherwise it uses the
                // start of the last line when currentLine is past the end, or the start of
                // currentLine. lineEnd is chosen the same way.
                val lineStart = if (lr.getLineForOffset(word.start) == currentLine) {
                    word.start
                } else if (currentLine >= lr.lineCount) {
                    lr.getLineStart(lr.lineCount - 1)
                } else {
                    lr.getLineStart(currentLine)
                }
                val lineEnd = if (lr.getLineForOffset(word.end) == currentLine) {
                    word.end
                } else if (currentLine >= lr.lineCount) {
                    lr.getLineEnd(lr.lineCount - 1)
                } else {
                    lr.getLineEnd(currentLine)
                }

                // When either edge equals the anchor, the other edge is selected. Otherwise, when
                // reversed differs from crossed, the end is selected only if cursor is past
                // lineEnd. When they match, the end is selected if cursor is at or after
                // lineStart.
                return if (lineStart == anchor) {
                    context.select(lineEnd)
                } else if (lineEnd == anchor) {
                    context.select(lineStart)
                } else if (if (selectionReversed != wasCrossed) cursor > lineEnd else cursor >= lineStart) {
                    context.select(lineEnd)
                } else {
                    context.select(lineStart)
                }
            }
        }
    }
}
