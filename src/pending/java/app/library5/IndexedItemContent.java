/*
 * Builds the content of one item in a lazy indexed list of lanes. For index n it takes the Lane at
 * n and copies the list-wide settings from its fields into a LaneRowContent. It then composes that
 * content inside a CompositionLocalProvider that supplies selector as LeanbackValue.LocalSelector.
 * Every item reads the same fields, so a changed field applies to all items composed after the
 * change.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import app.bridge.IndexState;
import lazylist.ItemScope;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import app.obsanix.LeanbackValue;
import app.theme5.Lanes;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

public final class IndexedItemContent implements kotlin.jvm.functions.Function4 {
    public List items;
    public BringIntoViewSpec selector;
    public int activeIndex;
    public ArrayList rows;
    public Lanes layout;
    public boolean animate;
    public int columns;
    public IndexState indexState;
    public float tileWidth;
    public float tileHeight;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fills in the changed bits for the item scope (mask 6) and the index (mask 48) only when
        // the caller left them unset: 4 or 32 when composer.changed reports a change, 2 or 16 when
        // it does not.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // shouldExecute gets false only when the masked flags equal 146, and the composer may then
        // skip the group; the low bit of the flags is passed through as its second argument.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // items must hold a Lane at every index the lazy list passes in, or the get or the
            // cast throws.
            Lane lane = (Lane) items.get(intValue);
            // The replace group is paired with endReplaceGroup on the same path; a start without
            // its end leaves the composer's group structure unbalanced.
            composer.startReplaceGroup(-1563578629);
            ProvidedValue provides = LeanbackValue.LocalSelector.provides(selector);
            int i2 = activeIndex;
            ArrayList arrayList = rows;
            Lanes lanes = layout;
            boolean z = animate;
            int i3 = columns;
            IndexState state = indexState;
            float f = tileWidth;
            float f2 = tileHeight;
            LaneRowContent laneRowContent = new LaneRowContent();
            laneRowContent.lane = lane;
            laneRowContent.index = intValue;
            laneRowContent.activeIndex = i2;
            laneRowContent.rows = arrayList;
            laneRowContent.layout = lanes;
            laneRowContent.animate = z;
            laneRowContent.columns = i3;
            laneRowContent.indexState = state;
            laneRowContent.tileWidth = f;
            laneRowContent.tileHeight = f2;
            // The fence orders the field writes before laneRowContent is handed to the composer.
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda object under key -84487898 across
            // recompositions and updates it with this call's LaneRowContent.
            CompositionLocalKt.CompositionLocalProvider(provides, ComposableLambdaKt.rememberComposableLambda(-84487898, true, laneRowContent, composer, 54), composer, ProvidedValue.$stable | 48);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the group is skipped, the item keeps what it composed last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
