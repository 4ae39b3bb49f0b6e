/*
 * Turns a position (x, y) into a confetti burst at that spot. x becomes a fraction of the measured
 * width and y a fraction of scale, each clamped to 0..1. Every Party in items is copied with that
 * relative position. The copies are appended as a burst with a new id to the list held in
 * pagesState. A coroutine launched in scope then receives that list state and the burst id.
 */
package ui.components.apps;

import kotlin.ranges.RangesKt;
import app.ui.BackgroundTaskCoroutine;
import app.floating.BubbleBurst;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;

public final class ScaleLayoutUpdater implements Function2 {
    public final float scale;
    public final List items;
    public final CoroutineScope scope;
    public final MutableState sizeState;
    public final MutableIntState pageIndex;
    public final MutableState pagesState;

    public ScaleLayoutUpdater(float scale, List items, CoroutineScope scope, MutableState sizeState, MutableIntState pageIndex, MutableState pagesState) {
        this.scale = scale;
        this.items = items;
        this.scope = scope;
        this.sizeState = sizeState;
        this.pageIndex = pageIndex;
        this.pagesState = pagesState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        float floatValue = ((Float) o).floatValue();
        float floatValue1 = ((Float) o1).floatValue();
        State sizeState = this.sizeState;
        // Only acts once the measured width and the scale are positive
        if ((int) (((IntSize) sizeState.getValue()).unbox_impl() >> 32) > 0) {
            float scale = this.scale;
            if (!(scale <= 0.0f)) {
                // IntSize packs the width into the high 32 bits, so the shift yields the width; x
                // 540 on a 1080-wide area gives 0.5, and positions past either edge clamp to 0 or
                // 1.
                double fractionX = RangesKt.coerceIn(floatValue / (int) (((IntSize) sizeState.getValue()).unbox_impl() >> 32), 0.0f, 1.0f);
                // y is divided by scale rather than by a measured height: y 300 with scale 600
                // gives 0.5.
                double fractionY = RangesKt.coerceIn(floatValue1 / scale, 0.0f, 1.0f);
                Iterable items;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items = this.items, 10));
                for (Party party : (Iterable<Party>) items) {
                    // Each copy gets the new relative position, and items itself is not modified.
                    list.add(Party.copy$default(party, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, new Position.Relative(fractionX, fractionY), 0, null, null, 15359, null));
                }
                MutableIntState pageIndex = this.pageIndex;
                // Incrementing before use gives each burst a distinct id, starting at 1 when the
                // counter starts at 0.
                int page = pageIndex.getIntValue() + 1;
                pageIndex.setIntValue(page);
                MutableState pagesState = this.pagesState;
                List pages = (List) pagesState.getValue();
                BubbleBurst burst = new BubbleBurst();
                burst.id = page;
                burst.parties = list;
                // The fence orders the writes to the burst's fields before the store that
                // publishes it into shared state.
                VarHandle.storeStoreFence();
                // A new list replaces the old one instead of being mutated, so observers of the
                // state see a new value.
                pagesState.setValue(CollectionsKt.plus(pages, burst));
                // The coroutine receives the pages state and this burst's id.
                BackgroundTaskCoroutine task = new BackgroundTaskCoroutine(pagesState, page, null, 2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            }
        }
        return Unit.INSTANCE;
    }
}
