/*
 * BringIntoViewSpec for a LazyGridState. When the area being brought into view lies inside the
 * first visible item of grid row 1, it holds that item at an offset from offsetProvider. Otherwise
 * it delegates to the fallback spec, which also supplies the animation. The provider is read on
 * every call, and a value of zero turns the pinning off.
 */
package app.library5;

import androidx.compose.ui.unit.IntOffset;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;

import ui.components.apps.IntStateAction2;

import java.util.Iterator;

public final class SpacingResolver implements BringIntoViewSpec {
    public BringIntoViewSpec fallback;
    public IntStateAction2 offsetProvider;
    public LazyGridState list;

    @Override // androidx.compose.foundation.gestures.BringIntoViewSpec
    public final float calculateScrollDistance(float offset, float size, float containerSize) {
        LazyGridItemInfo gridItemInfo;
        LazyGridLayoutInfo currentLayoutInfo = this.list.getLayoutInfo();
        // Takes the first visible item whose row index is 1. If row 1 is scrolled out of view,
        // gridItemInfo stays null and the fallback decides.
        Iterator it = currentLayoutInfo.getVisibleItemsInfo().iterator();
        while (true) {
            if (!it.hasNext()) {
                gridItemInfo = null;
                break;
            }
            Object next = it.next();
            if (((LazyGridItemInfo) next).getRow() == 1) {
                gridItemInfo = (LazyGridItemInfo) next;
                break;
            }
        }
        int pinnedOffset = ((Number) this.offsetProvider.invoke()).intValue();
        if (gridItemInfo == null || pinnedOffset == 0) {
            return this.fallback.calculateScrollDistance(offset, size, containerSize);
        }
        // Subtracting the viewport start offset puts the item's top in the same frame as offset.
        float itemTop = IntOffset.getY_impl(gridItemInfo.getOffset_nOcc_ac()) - currentLayoutInfo.getViewportStartOffset();
        // The low 32 bits of the packed IntSize hold the height.
        float itemHeight = (int) (gridItemInfo.getSize_YbymL2g() & 4294967295L);
        // The midpoint of the requested area decides. For example, offset 250 and size 100 give
        // 300, which lies inside an item spanning 200 to 350.
        float center = offset + (size / 2);
        // Keep the pinned row in place while the focused area lies within it
        if (itemTop <= center && center <= itemTop + itemHeight) {
            // Uses the item's raw y, without the viewport adjustment. For example, y 300 and
            // pinned offset 120 return 180.
            return IntOffset.getY_impl(gridItemInfo.getOffset_nOcc_ac()) - pinnedOffset;
        }
        return this.fallback.calculateScrollDistance(offset, size, containerSize);
    }

    @Override // androidx.compose.foundation.gestures.BringIntoViewSpec
    public final AnimationSpec getScrollAnimationSpec() {
        return this.fallback.getScrollAnimationSpec();
    }
}
