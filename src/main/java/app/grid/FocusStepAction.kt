/*
 * Moves focus one grid cell sideways in rows of span cells. Mode 0 steps left and calls the items
 * callback at a row's first cell. Other modes step right while staying inside the row and the
 * list.
 */
package app.grid

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.functions.Function0

class FocusStepAction(private val mode: Int) : Function0<Unit> {
    public var items: Any? = null;
    public lateinit var requesters: SnapshotStateMap<Int, FocusRequester>;
    public var index: Int = 0;
    public var span: Int = 0;
    
    override fun invoke() {
        when (mode) {
            0 -> {
                val i = index;
                val s = span;
                val onTopExit = items as () -> Unit;
                val reqs = requesters;
                if (i % s == 0) { onTopExit.invoke() }
                else {
                    val prev = i - 1;
                    if (prev >= 0) { reqs[prev]?.requestFocus() }
                }
            }
            else -> {
                val i = index;
                val list = items as List<*>;
                val s = span;
                val reqs = requesters;
                val next = i + 1;
                // Integer division keeps focus inside the row: with span 3, index 2 gives next 3,
                // which is row 1 against row 0, so nothing moves.
                if (next < list.size && next / s == i / s) { reqs[next]?.requestFocus() }
            }
        }
    }
}
