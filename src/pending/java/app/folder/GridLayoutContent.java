/*
 * Composes a vertical grid inside a BoxWithConstraints. It reads the top and bottom padding from
 * layoutState, spreads the width left over after edge padding and per-column item width evenly
 * between the columns, and lays out a LazyVerticalGrid with a fixed column count, the given state,
 * the reverse flag and the content builder. Rows are spaced by padding, while the column spacing
 * is computed from the available width.
 */
package app.folder;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import androidx.compose.foundation.lazy.grid.GridCells.Fixed;

public final class GridLayoutContent implements Function3 {

    public PaddingValues layoutState;
    public int columnCount;
    public float padding;
    public LazyGridState gridState;
    public boolean reverse;
    public Function1 content;

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        BoxWithConstraintsScope boxConstraintsScope = (BoxWithConstraintsScope) o;
        int flags = (Integer) o3;

        PaddingValues gridConfig = this.layoutState;
        int columnCount = this.columnCount;
        float padding = this.padding;
        LazyGridState gridState = this.gridState;
        boolean reverse = this.reverse;
        Function1 content = this.content;
        Composer composer = (Composer) o2;

        boxConstraintsScope.getClass();


        // Bits 6 hold the scope's change state: 4 when the constraints scope changed, 2 when it
        // did not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxConstraintsScope) ? 4 : 2;
        }
        // A masked value of 18 (0x12) means an unchanged scope with bit 0 clear, and it is the
        // only case in which the composer may skip.
        if (!composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            composer.skipToGroupEnd();

            return Unit.INSTANCE;
        }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1330594445, flags, -1, "com.example.home.ui.components.widget.AppGridLayout.<anonymous> (AppGridLayout.kt:147)");
            }
            // The top padding is reused for the start, top and end edges; only the bottom keeps
            // its own value.
            float edgePadding = gridConfig.calculateTopPadding_D9Ej5fM();

            float bottomPadding = gridConfig.calculateBottomPadding_D9Ej5fM();
            // Spread the remaining width evenly between the columns, never below 4dp
            float horizontalSpacing = columnCount > 1 ? ((Dp) RangesKt.coerceAtLeast(Dp.box_impl(Dp.constructor_impl(Dp.constructor_impl(Dp.constructor_impl(
                            ((BoxWithConstraintsScope) boxConstraintsScope).getMaxWidth_D9Ej5fM() - Dp.constructor_impl(2 * edgePadding)) -
                            Dp.constructor_impl(GridLayoutSupport.itemSpacing * columnCount)) /
                            (columnCount - 1)))
                    , Dp.box_impl(Dp.constructor_impl(4))))
                    .unbox_impl() : Dp.constructor_impl(0);
            // With 360dp width, 16dp edges, an itemSpacing of 64 and 4 columns, the spacing above
            // is (360 - 32 - 256) / 3 = 24dp. A negative result becomes 4dp, and a count of one or
            // fewer takes 0, so columnCount - 1 is never used as a divisor of zero.
            Fixed gridCells = new Fixed(columnCount);
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            PaddingValues paddingValues = PaddingKt.PaddingValues_a9UjIt4(edgePadding, edgePadding, edgePadding, bottomPadding);
            Arrangement.HorizontalOrVertical horizontal = Arrangement.INSTANCE.spacedBy_0680j_4(horizontalSpacing);
        // Vertical spacing comes from padding and horizontal spacing from the computed value,
        // while content fills the grid scope.
        LazyGridDslKt.LazyVerticalGrid(gridCells, modifier, gridState, paddingValues, false, Arrangement.INSTANCE.spacedBy_0680j_4(padding), horizontal, null, reverse, null, content, composer, 48, 0, 656);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
