/*
 * Takes an x and y position and turns it into fractions of the container width and the obstacle
 * width. It then adds a new BubbleBurst whose parties are copies of the stored parties, built with
 * a relative position at that point. Each burst gets a fresh id from a shared counter and is
 * appended to the items state, and the same id goes to a coroutine launched on the stored scope.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import bubbles.BubbleBurst;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;

/** Emits a burst at the given position, relative to the container, and schedules its removal. */
public final class ObstaclePositionUpdater implements Function2 {
    public final float obstacleWidth;
    public final List obstacles;
    public final CoroutineScope scope;
    public final MutableState containerSize;
    public final MutableIntState counter;
    public final MutableState items;
    public ObstaclePositionUpdater(float ow, List obs, CoroutineScope s, MutableState cs, MutableIntState c, MutableState it) {
        obstacleWidth = ow; obstacles = obs; scope = s; containerSize = cs; counter = c; items = it;
    }
    @Override
    public final Object invoke(Object a1, Object a2) {
        float px = (Float) a1, py = (Float) a2;
        final State containerSize = this.containerSize;
        // The upper 32 bits of the packed IntSize hold the width.
        if ((int) (((IntSize) containerSize.getValue()).unbox_impl() >> 32) > 0) {
          final float obstacleWidth = this.obstacleWidth;
          // Together with the width test above, this skips the whole update while either divisor
          // is zero or less, so no division by zero happens.
          if (!(obstacleWidth <= 0.0F)) {
            // For example, a container width of 1080 and px 540 give 0.5; px 1500 gives about
            // 1.39, which is clamped to 1.0.
            final double cx = RangesKt.coerceIn(px / (int) (((IntSize) containerSize.getValue()).unbox_impl() >> 32), 0.0F, 1.0F);
            // The y fraction is taken against obstacleWidth, not the container height:
            // obstacleWidth 200 and py 300 give 1.5, which is clamped to 1.0.
            final double cy = RangesKt.coerceIn(py / obstacleWidth, 0.0F, 1.0F);
            Iterable obstacles;
            ArrayList modified = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(obstacles = this.obstacles, 10));

            for (Party party : (Iterable<Party>) obstacles) {
              modified.add(Party.copy$default(party, 0, 0, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, new Position.Relative(cx, cy), 0, null, null, 15359, null));
            }

            final MutableIntState counter = this.counter;
            // The counter is raised before the burst is built, so each burst's id is the previous
            // counter value plus one.
            int id = counter.getIntValue() + 1;
            counter.setIntValue(id);
            final MutableState items = this.items;
            List current = (List) items.getValue();
            BubbleBurst burst = new BubbleBurst();
            burst.id = id;
            burst.parties = modified;
            VarHandle.storeStoreFence();
            // CollectionsKt.plus returns a new list and leaves current unchanged, so the state
            // receives a new value that includes the burst.
            items.setValue(CollectionsKt.plus(current, burst));
            DelayedStateUpdate removal = new DelayedStateUpdate(items, id, null, 0);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, removal);
          }
        }

        return Unit.INSTANCE;
    }
}
