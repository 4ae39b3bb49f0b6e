package ui.frontend;

import androidx.compose.runtime.MutableIntState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Picks the visible item nearest the viewport center. If its relative index differs from
 * lastIndex, stores the index and calls onScroll.
 */
public final class ScrollToNearestItem implements Function0 {
    public e0.e0_2 lazyState;
    public int itemCount;
    public Function1 onScroll;
    public List visibleItems;
    public int viewportStart;
    public int columnCount;
    public MutableIntState lastIndex;

    @Override
    public final Object invoke() {
        Object nearest;
        e0.e0_2 listState = this.lazyState;
        int startIndex = this.viewportStart;
        int count = this.itemCount;
        Function1 function1 = this.onScroll;
        List list = this.visibleItems;
        int columns = this.columnCount;
        MutableIntState mutableIntState = this.lastIndex;
        Integer num = null;
        // With zero items nothing is selected: num stays null and no state changes.
        if (count != 0) {
            e0.u_2 layoutInfo = (e0.u_2) listState.j();
            // Midpoint of l and m. For example, 0 and 800 give 400.
            int viewportCenter = (layoutInfo.l + layoutInfo.m) / 2;
            Object layoutItems = layoutInfo.k;
            ArrayList arrayList = new ArrayList();
            for (Object item : (Iterable) layoutItems) {
                // Items before viewportStart are dropped, so indices below become relative to it.
                if (((e0.v_2) item).a >= startIndex) {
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
                    e0.v_2 itemInfo = (e0.v_2) next;
                    // The item center is o plus half of p. For example, o 300 and p 200 give 400,
                    // a distance of 0 from a center of 400. On a tie the earlier item stays,
                    // because only a strictly smaller distance replaces it.
                    int abs = Math.abs((itemInfo.p / 2) + itemInfo.o - viewportCenter);
                    do {
                        Object candidate = it.next();
                        e0.v_2 candidateInfo = (e0.v_2) candidate;
                        int candidateDistance = Math.abs((candidateInfo.p / 2) + candidateInfo.o - viewportCenter);
                        if (abs > candidateDistance) {
                            next = candidate;
                            abs = candidateDistance;
                        }
                    } while (it.hasNext());
                    nearest = next;
                }
            }
            if (nearest != null) {
                int relativeIndex = ((e0.v_2) nearest).a - startIndex;
                // A relative index outside 0 to count − 1 leaves num null.
                if (relativeIndex >= 0 && relativeIndex < count) {
                    num = relativeIndex;
                }
            }
        }
        // Repeated calls at the same position do not notify again.
        if (num != null && num.intValue() != mutableIntState.getIntValue()) {
            mutableIntState.setIntValue(num.intValue());
            // onScroll gets the item at num modulo columns. For example, num 7 with 3 columns
            // picks index 1.
            function1.invoke(list.get(num.intValue() % columns));
        }
        return Unit.INSTANCE;
    }
}
