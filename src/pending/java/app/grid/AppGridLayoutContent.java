/*
 * Lays out the grid inside a BoxWithConstraints. It reads the top and bottom of contentPadding and
 * works out the horizontal gap that lets columnCount fixed-size columns fill the available width.
 * It then shows a LazyVerticalGrid with that gap between columns, itemSpacing between rows and
 * content as its body. The enabled flag only reaches the grid's user-scroll setting.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AppGridLayoutContent implements Function3
{
    public PaddingValues contentPadding;
    public int columnCount;
    public float itemSpacing;
    public LazyGridState layoutState;
    public boolean enabled;
    public Function1 content;

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3)
    {
        PaddingValues contentPadding = this.contentPadding;
        int columnCount = this.columnCount;
        float itemSpacing = this.itemSpacing;
        LazyGridState layoutState = this.layoutState;
        boolean enabled = this.enabled;
        Function1 content = this.content;

        BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        constraintsScope.getClass();
        // Bits 2 to 8 hold the scope's change state; if it is unknown, 4 marks it changed and 2
        // marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(constraintsScope) ? 4 : 2;
        }

        // The body is skipped only when the masked value is 18, meaning the scope is unchanged
        // (2), bit 16 is set and the force bit is clear.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1451330369, changed, -1, "com.example.home.ui.components.widget.AppGridLayout.<anonymous> (AppGridLayout.kt:141)");
            }

            // The top padding serves below as start, top and end padding, and the bottom padding
            // serves only as bottom padding.
            final float horizontalPadding = contentPadding.calculateTopPadding_D9Ej5fM();

            final float verticalPadding = contentPadding.calculateBottomPadding_D9Ej5fM();

            // gap between the fixed-size columns so that they fill the available width, never below 4.dp
            final float spacing;
            // With one column there is no gap to share, and dividing by columnCount - 1 would
            // divide by zero.
            if (columnCount > 1) {
                // An unbounded width is Dp infinity.
                float maxWidth = ((BoxWithConstraintsScope) constraintsScope).getMaxWidth_D9Ej5fM();

                // Example, assuming ItemSize were 80 dp: maxWidth 400, padding 16 and four columns
                // give (400 - 32 - 320) / 3 = 16 dp. Five columns give (368 - 400) / 4 = -8, which
                // the floor below raises to 4.
                Dp value =
                        Dp.box_impl(
                                Dp.constructor_impl(
                                        Dp.constructor_impl(
                                                Dp.constructor_impl(maxWidth - Dp.constructor_impl(2 * horizontalPadding))
                                                        - Dp.constructor_impl(AppGridLayoutKt.ItemSize * columnCount)
                                        ) / (columnCount - 1)));

                Dp minSize = Dp.box_impl(Dp.constructor_impl(4));
                value.getClass();
                minSize.getClass();
                if (value.compareTo(minSize) < 0) {
                    value = minSize;
                }

                spacing = value.unbox_impl();
            } else {
                spacing = Dp.constructor_impl(0);
            }

            // GridCells.Fixed requires a positive count, so columnCount must be at least 1 here.
            GridCells.Fixed gridCells = new GridCells.Fixed(columnCount);

            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);

            PaddingValues contentPaddingN = PaddingKt.PaddingValues_a9UjIt4(horizontalPadding, horizontalPadding, horizontalPadding, verticalPadding);

            Arrangement.HorizontalOrVertical spacedByGap = Arrangement.INSTANCE.spacedBy_0680j_4(spacing);

            Arrangement.HorizontalOrVertical spacedByItemSpacing = Arrangement.INSTANCE.spacedBy_0680j_4(itemSpacing);

            // The vertical arrangement puts itemSpacing between rows and the horizontal one puts
            // the computed gap between columns. Mask 656 leaves reverseLayout, flingBehavior and
            // the later null parameter at their defaults.
            LazyGridDslKt.LazyVerticalGrid(
                    gridCells,
                    modifier,
                    layoutState,
                    contentPaddingN,
                    false,
                    spacedByItemSpacing,
                    spacedByGap,
                    null,
                    enabled,
                    null,
                    content,
                    composer,
                    48, 0, 656);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
