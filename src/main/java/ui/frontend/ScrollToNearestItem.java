/*
 * Picks the visible lazy-list item whose center sits closest to the viewport center and reports it
 * once per change. The item's index is made relative to viewportStart, checked against itemCount,
 * stored in lastIndex, and then used modulo columnCount to choose the visibleItems entry handed to
 * onScroll. lastIndex is the shared state that stops repeat callbacks while the same item stays
 * nearest.
 */
package ui.frontend;

import androidx.compose.runtime.MutableIntState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.LazyListState;

public final class ScrollToNearestItem implements Function0 {
    public LazyListState lazyState;
    public int itemCount;
    public Function1 onScroll;
    public List visibleItems;
    public int viewportStart;
    public int columnCount;
    public MutableIntState lastIndex;

    @Override
    public final Object invoke() {
        Object nearest;
        LazyListState listState = this.lazyState;
        int startIndex = this.viewportStart;
        int count = this.itemCount;
        Function1 function1 = this.onScroll;
        List list = this.visibleItems;
        int columns = this.columnCount;
        MutableIntState mutableIntState = this.lastIndex;
        Integer num = null;
        // With itemCount zero nothing is measured and num stays null, so no callback fires.
        if (count != 0) {
            LazyListMeasureResult layoutInfo = (LazyListMeasureResult) listState.getLayoutInfo();
            // Integer average of the two viewport offsets; for 0 and 1001 the center is 500.
            int viewportCenter = (layoutInfo.getViewportStartOffset() + layoutInfo.getViewportEndOffset()) / 2;
            Object layoutItems = layoutInfo.getVisibleItemsInfo();
            ArrayList arrayList = new ArrayList();
            for (Object item : (Iterable) layoutItems) {
                // Items before viewportStart are dropped, so the relative index computed below
                // cannot go negative.
                if (((LazyListMeasuredItem) item).getIndex() >= startIndex) {
                    arrayList.add(item);
                }
            }
            // Pick the item whose center lies closest to the viewport center.
            Iterator it = arrayList.iterator();
            if (!it.hasNext()) {
                nearest = null;
            } else {
                Object next = it.next();
                if (!it.hasNext()) {
                    nearest = next;
                } else {
                    LazyListMeasuredItem itemInfo = (LazyListMeasuredItem) next;
                    int abs = Math.abs((itemInfo.getSize() / 2) + itemInfo.getOffset() - viewportCenter);
                    do {
                        Object candidate = it.next();
                        LazyListMeasuredItem candidateInfo = (LazyListMeasuredItem) candidate;
                        int candidateDistance = Math.abs((candidateInfo.getSize() / 2) + candidateInfo.getOffset() - viewportCenter);
                        // The strict comparison keeps the earlier item on a tie: with center 500,
                        // an item at offset 300 size 200 (center 400) and one at offset 500 size
                        // 200 (center 600) are both 100 away, and the first one wins.
                        if (abs > candidateDistance) {
                            next = candidate;
                            abs = candidateDistance;
                        }
                    } while (it.hasNext());
                    nearest = next;
                }
            }
            if (nearest != null) {
                int relativeIndex = ((LazyListMeasuredItem) nearest).getIndex() - startIndex;
                // A nearest item at or past itemCount is ignored.
                if (relativeIndex >= 0 && relativeIndex < count) {
                    num = relativeIndex;
                }
            }
        }
        // Only a new index updates lastIndex, so onScroll runs at most once while the same item
        // stays nearest.
        if (num != null && num.intValue() != mutableIntState.getIntValue()) {
            mutableIntState.setIntValue(num.intValue());
            // columnCount must be non-zero, and visibleItems needs an entry for every remainder;
            // relative index 7 with 3 columns picks entry 1.
            function1.invoke(list.get(num.intValue() % columns));
        }
        return Unit.INSTANCE;
    }
}
