/*
 * Composable content that lays out the library lanes in a full-size lazy column, scrolled by
 * laneState and spaced by a small fixed gap. The item block is a LaneItemContent built from the
 * other ten fields. It is kept in the composer's remembered slot, so recomposition reuses it until
 * one of those inputs changes. All fields must be set before invoke runs.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import app.bridge.IndexState;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import app.theme5.Lanes;
import app.ui.compose3.LaneItemContent;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class LaneListContent2 implements Function2 {
    public LazyListState laneState;
    public List lanes;
    public BringIntoViewSpec listState;
    public int selectedIndex;
    public ArrayList items;
    public Lanes selection;
    public boolean expanded;
    public int count;
    public IndexState callback;
    public float spacing;
    public float offset;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        LazyListState laneState = this.laneState;
        List lanes = this.lanes;
        BringIntoViewSpec listState = this.listState;
        int selectedIndex = this.selectedIndex;
        ArrayList items = this.items;
        Lanes selection = this.selection;
        boolean expanded = this.expanded;
        int center = this.count;
        IndexState callback = this.callback;
        float laneWidth = this.spacing;
        float laneHeight = this.offset;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Compose skips the body only when the low two flag bits equal 2.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940413988, changed, -1, "com.example.calvivio.library.LaneList.<anonymous>.<anonymous> (LibraryLanes.kt:197)");
            }
            Arrangement.HorizontalOrVertical horizontalArrangement =
                    Arrangement.INSTANCE.spacedBy_0680j_4(LibraryLanes.spacingSmall);
            Modifier fillCenter = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The non-short-circuit | makes every changed call run on each pass, because each call
            // also stores its value for the next comparison; with ||, a change found early would
            // leave the later inputs unrecorded. laneState is not checked here because it is
            // passed straight to the column.
            boolean hasCenter =
                    composer.changedInstance(lanes) | composer.changed(listState)
                            | composer.changed(selectedIndex) | composer.changedInstance(items) | composer.changedInstance(selection) |
                            composer.changed(expanded) | composer.changed(center) | composer.changedInstance(callback) |
                            composer.changed(laneWidth) | composer.changed(laneHeight);
            Object laneBlockValue = composer.rememberedValue();
            // Rebuild the lane item block only when one of its inputs changed.
            if (hasCenter || laneBlockValue == Composer.Companion.getEmpty()) {
                // The new block copies each input under its field name, so count gets the local
                // center, and spacing and offset get laneWidth and laneHeight.
                LaneItemContent laneItemContent = new LaneItemContent(1);
                laneBlockValue = laneItemContent;
                laneItemContent.lanes = lanes;
                laneItemContent.listState = listState;
                laneItemContent.selectedIndex = selectedIndex;
                laneItemContent.items = items;
                laneItemContent.selection = selection;
                laneItemContent.expanded = expanded;
                laneItemContent.count = center;
                laneItemContent.callback = callback;
                laneItemContent.spacing = laneWidth;
                laneItemContent.offset = laneHeight;
                // Storing the block means the next composition finds it instead of the empty
                // marker, so it is rebuilt only when hasCenter is true.
                composer.updateRememberedValue(laneBlockValue);
            }
            Function1 laneBlock =
                    (Function1) laneBlockValue;
            Modifier modifier = fillCenter;
            // The arrangement built above is passed in the fifth position, and the remembered
            // block supplies the column's items.
            LazyDslKt.LazyColumn(modifier, laneState, null, false, horizontalArrangement, null, null, false, null, laneBlock, composer, 12607494, 364);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
