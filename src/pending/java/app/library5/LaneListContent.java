/*
 * Composable item body for one lane of the lane list. It works out whether this lane is the
 * focused one and how many items it holds, then draws it with LibraryLanes.LaneRow. All inputs
 * come from fields the enclosing scope sets before Compose invokes it.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lanes.LaneSpec;
import lanes.LaneSpecCompanion;
import navigation.LaneNavigator;

public final class LaneListContent implements Function2 {
    public LibraryState library;
    public int index;
    public int focusedIndex;
    public ArrayList itemCounts;
    public LaneSpec spec;
    public boolean enabled;
    public int columns;
    public LaneNavigator navigator;
    public float cellWidth;
    public float cellHeight;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        boolean fallback = true;
        // Runs only when the changed flags report a change or force recomposition; otherwise the
        // group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-84487898, changed, -1,
                        "com.example.calvivio.library.LaneList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryLanes.kt:205)");
            }
            LibraryState library = this.library;
            int index = this.index;
            // A lane is focused exactly when its index equals focusedIndex; fallback supplies the
            // true value.
            boolean focused = index != focusedIndex ? false : fallback;
            // itemCounts is indexed by lane. With counts [5, 2], lane 1 gets 2, while lane 3 or
            // lane -1 gets 0 instead of throwing.
            ArrayList itemCounts = this.itemCounts;
            // Item count of this lane, or 0 when the index is out of range
            int count = ((Number) (index >= 0 && index < itemCounts.size() ? itemCounts.get(index) : Integer.valueOf(0))).intValue();
            LaneSpec spec = this.spec;
            boolean enabled = this.enabled;
            int columns = this.columns;
            LaneNavigator navigator = this.navigator;
            float cellWidth = this.cellWidth;
            float cellHeight = this.cellHeight;
            LaneSpecCompanion companion = LaneSpec.Companion;
            // Cell size, column count, navigator and spec pass through unchanged, and the changed
            // flags are a fixed value rather than taken from this call's flags.
            LibraryLanes.LaneRow(library, index, focused, count, spec, enabled, columns, navigator, cellWidth, cellHeight, composer, 32768);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
