/*
 * Measures a single lazy-layout item and packs the result into a MeasuredItemInfo. The measure
 * override forwards to measureItems with the item count stored at construction. measureItems reads
 * the item's key and content type from items and measures its placeables through the inherited
 * placeables helper. It takes the cross-axis size from fixed constraints and the main-axis size
 * from the largest placeable. Every field is final and set once, and density and scope hold the
 * same object.
 */
package app.layout;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.foundation.internal.InlineClassHelperKt;

import g0.MeasureBase;
import g0.MeasureResult2;
import g0.MeasureSpec;
import g0.ScopeBase;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ScrollableRowLayout extends MeasureBase {
    public final ScopeBase density;
    public final ScrollState itemSpec;
    public final boolean vertical;
    public final int spacing;
    public final int padding;
    public final long constraintsHint;
    public final ItemContainer items;
    public final ScopeBase scope;
    /**
     * This count is not used as a loop bound; measureItems adds it to the largest placeable
     * extent.
     */
    public final int itemCount;

    public ScrollableRowLayout(
            ItemContainer items,
            ScopeBase density,
            int itemCount,
            ScrollState itemSpec,
            boolean vertical,
            int spacing,
            int padding,
            long constraintsHint
    ) {
        super(0);
        this.density = density;
        this.itemSpec = itemSpec;
        this.vertical = vertical;
        this.spacing = spacing;
        this.padding = padding;
        this.constraintsHint = constraintsHint;
        this.items = items;
        // scope is assigned the same instance as density, so placeables and the layout-direction
        // lookup share one object.
        this.scope = density;
        this.itemCount = itemCount;
    }

    @Override
    public final MeasureResult2 measure(int index, int lane, int span, long constraints) {
        return measureItems(index, lane, span, constraints, itemCount);
    }

    public final MeasuredItemInfo measureItems(
            int index,
            int lane,
            int span,
            long constraints,
            int itemCount
    ) {
        Object key = items.getKey(index);
        Object contentType = items.provider.getContentType(index);

        List placeables = placeables(scope, index, constraints);
        int size;
        // The fixed-width check comes first whatever the orientation. With minWidth and maxWidth
        // both 120, size becomes 120. If neither width nor height is fixed, the call throws
        // IllegalStateException.
        if (Constraints.getHasFixedWidth_impl(constraints)) {
            size = Constraints.getMinWidth_impl(constraints);
        } else {
            if (!Constraints.getHasFixedHeight_impl(constraints)) {
                InlineClassHelperKt.throwIllegalStateException("does not have fixed height");
            }
            size = Constraints.getMinHeight_impl(constraints);
        }

        LayoutDirection direction = density.owner.getLayoutDirection();
        MeasureSpec measureSpec = itemSpec.measureSpec;

        MeasuredItemInfo measureSpec2 = new MeasuredItemInfo();
        measureSpec2.index = index;
        measureSpec2.key = key;
        measureSpec2.vertical = vertical;
        measureSpec2.size = size;
        measureSpec2.direction = direction;
        measureSpec2.spacing = spacing;
        measureSpec2.padding = padding;
        measureSpec2.placeables = placeables;
        measureSpec2.constraintsHint = constraintsHint;
        measureSpec2.contentType = contentType;
        measureSpec2.measureSpec = measureSpec;
        measureSpec2.constraints = constraints;
        measureSpec2.lane = lane;
        measureSpec2.span = span;
        // Starts at Integer.MIN_VALUE rather than 0.
        measureSpec2.previousFirstScroll = Integer.MIN_VALUE;

        int size2 = placeables.size();

        int n = 0;

        // Largest extent of the placeables along the main axis
        int mainAxisSize = 0;
        // With an empty placeable list the loop never runs and mainAxisSize stays 0.
        for (int i = 0; i < size2; ++i) {
            Placeable placeable = (Placeable) placeables.get(i);
            mainAxisSize = Math.max(mainAxisSize, vertical ? placeable.getHeight() : placeable.getWidth());
        }
        measureSpec2.mainAxisSize = mainAxisSize;

        // For example, itemCount 8 and mainAxisSize 40 give 48. A negative sum, from a negative
        // count or int overflow, is clamped to 0 through n.
        int mainAxisSizeWithSpacingAndPadding = itemCount + mainAxisSize;
        if (mainAxisSizeWithSpacingAndPadding < 0) {
            mainAxisSizeWithSpacingAndPadding = n;
        }
        measureSpec2.mainAxisSizeWithSpacingAndPadding = mainAxisSizeWithSpacingAndPadding;

        // Width in the upper 32 bits, height in the lower 32 bits
        measureSpec2.fullSize = vertical ? IntSize.constructor_impl((long) size << 32 | 0xFFFFFFFFL & mainAxisSize) : IntSize.constructor_impl(
                size & 0xFFFFFFFFL | (long) mainAxisSize << 32);

        measureSpec2.position = IntOffset.Companion.getZero_nOcc_ac();
        // The literal 0xFFFFFFFF is the int -1, and the same value is given to largeOffset.
        measureSpec2.offset = 0xFFFFFFFF;
        measureSpec2.largeOffset = 0xFFFFFFFF;
        // Keeps all preceding field stores from being reordered after later stores, such as a
        // store that publishes the returned object.
        VarHandle.storeStoreFence();

        return measureSpec2;
    }
}
