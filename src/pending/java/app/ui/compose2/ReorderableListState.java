/*
 * Holds a feed list with its callbacks and coroutine scope; moveItem turns a one-step move into a
 * new URL order and hands it to a launched task.
 */
package app.ui.compose2;

import kotlin.ranges.RangesKt;
import app.library.ChainedSuspendTask;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class ReorderableListState {
    public Function0 onDone;
    public FeedsSource host;
    public CoroutineScope scope;
    public List items;
    public List allItems;
    public Function1 onItemClick;
    public Function1 onAdd;
    public Function1 onRename;
    public ActionDispatcher beforeChange;

    public final void moveItem(int delta, String url) {
        url.getClass();
        Iterable current = this.items;
        ArrayList order = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
        for (RssFeed feed : (Iterable<RssFeed>) current) {
            order.add(feed.url);
        }
        List copier = TextUtils2.sleepTimerMinutes;
        // If url is not in the list, the unchanged order is still launched.
        int from = order.indexOf(url);
        if (from >= 0) {
            // from ≥ 0 means the list is non-empty, so coerceIn gets a valid range; with URLs a,
            // b, c, moving b by +1 gives [a, c, b], while moving a by -1 clamps to 0 and leaves
            // the order as is.
            int to = RangesKt.coerceIn(from + delta, CollectionsKt.getIndices(order));
            if (to != from) {
                ArrayList reordered = new ArrayList(order);
                reordered.add(to, reordered.remove(from));
                order = reordered;
            }
        }
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChainedSuspendTask(this, order, null, 19));
    }
}
