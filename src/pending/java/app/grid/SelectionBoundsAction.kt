/*
 * Handles either a grid focus step or a text selection bound, depending on mode, and reads its
 * untyped fields through casts. Mode 0 moves focus delta cells back from offset, launches the
 * scroll coroutine on lineState, focuses the matching requester and returns Unit. Other modes pick
 * one edge of the word at offset, clamped to the line read from the lazy value, and return the
 * anchor that the TextSelectionHolder builds for it.
 */
package app.grid

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import app.layout.ScrollState
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import selectionlayout.SelectionRange
import textselection.CrossStatus
import textselection.TextSelectionHolder

class SelectionBoundsAction(private val mode: Int) : Function0<Any?> {
    public var target: Any? = null;
    public var selection: Any? = null;
    public var lineState: Any? = null;
    public var offset: Int = 0;
    public var delta: Int = 0;
    
    override fun invoke(): Any? {
        val t = target;
        return when (mode) {
            0 -> {
                val scope = t as CoroutineScope;
                val map = selection as SnapshotStateMap<Int, FocusRequester>;
                val last = lineState as ScrollState;
                val there = offset;
                val back = delta;
                val prev = there - back;
                // For example, offset 2 with delta 3 gives -1, so nothing scrolls or takes focus.
                if (prev >= 0) {
                    scope.launch { focusRequestCoroutine(last, prev) };
                    map[prev]?.requestFocus();
                }
                Unit
            }
            else -> {
                val outer = t as TextSelectionHolder;
                val holder = outer.textLayoutResult;
                val pos = offset;
                val args = delta;
                val sel = selection as SelectionRange;
                val onMaxChange = lineState as Lazy<*>;
                val max = (onMaxChange.value as Number).toInt();
                val self = sel.isStartHandle;
                val free = sel.crossStatus() == CrossStatus.CROSSED;
                // Word boundaries around the offset, clamped to the current line.
                val range = holder.getWordBoundary(pos);
                val start = range.start;
                val word = range.end;
                // For example, with three lines and max 5, a start that lies off that line becomes
                // getLineStart(2), the start of the last line.
                val first = if (holder.getLineForOffset(start) == max) start
                            else if (max >= holder.lineCount) holder.getLineStart(holder.lineCount - 1)
                            else holder.getLineStart(max);
                val last = if (holder.getLineForOffset(word) == max) word
                           else if (max >= holder.lineCount) holder.getLineEnd(holder.lineCount - 1)
                           else holder.getLineEnd(max);
                // A bound equal to delta flips to the other bound, so first 4, last 9 and delta 4
                // give 9. Otherwise the start-handle and crossed flags choose how pos is compared
                // with the bounds.
                val next = when {
                    first == args -> last;
                    last == args -> first;
                    (if (self xor free) pos > last else pos >= first) -> last;
                    else -> first;
                };
                outer.anchorFor(next);
            }
        };
    }
}
