/*
 * Builds the content of one game tile in a lazy indexed list. For index n it takes the game at n
 * and marks it selected when n equals selectedIndex. It then computes an entry delay and calls
 * RTile.tileContent with the tile size, the game's focus requester from the cache and the shared
 * index state.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import app.bridge.IndexState;
import lazylist.ItemScope;

import java.util.List;

public final class StatefulItemContent implements kotlin.jvm.functions.Function4 {
    public List games;
    public int selectedIndex;
    public int firstVisible;
    public LaneTileSize tileSize;
    public FocusRequesterCache requesters;
    public IndexState indexState;
    public MutableState animateIn;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Uses the same changed-bit scheme as the lane list item: 4 or 2 for the scope, and 32 or
        // 16 for the index, filled in only when the caller left them unset.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            JarnLibraryGame item = (JarnLibraryGame) games.get(intValue);
            composer.startReplaceGroup(724006338);
            boolean z = intValue == selectedIndex;
            // Delay grows with the distance from the first visible tile, capped by the tile size limit.
            long delay = ((Boolean) animateIn.getValue()).booleanValue() ? RangesKt.coerceIn(intValue - this.firstVisible, 0, tileSize.staggerLimit < 0 ? 0 : tileSize.staggerLimit) * 28L : 0L;
            // i & 112 passes on only the index's changed bits, since the index is tileContent's
            // second parameter.
            RTile.tileContent(item, intValue, z, delay, this.tileSize, this.requesters.requesterFor(item.getId()), indexState, composer, i & 112);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
