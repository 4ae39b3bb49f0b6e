package app.refresh.indicator;

import java.util.Iterator;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.animation.core.AnimationSpec;

/**
 * Bring-into-view spec for lazy lists.
 *
 * Finds the visible item under the center of the requested area and scrolls it into view with [gap]
 * on both sides. The first and last items are clamped to the list's ends. When no visible item
 * matches, [fallback] decides.
 */
public final class LazyItemsScrollOffset implements BringIntoViewSpec {

    public LazyListState focusReach;

    public float gap;

    public BringIntoViewSpec fallback;

    @Override
    public final float calculateScrollDistance(float bringOffset, float childMainAxisSize, float effectiveParentMainAxis) {
        LazyListLayoutInfo layoutInfo = this.focusReach.getLayoutInfo();
        float two = 2;
        // Midpoint of the requested span on the main axis. For example, bringOffset 100 and size
        // 40 give center 120.
        float center = childMainAxisSize / two + bringOffset;
        LazyListMeasureResult info = (LazyListMeasureResult) layoutInfo;
        Iterator iterator = ((Iterable) info.getVisibleItemsInfo()).iterator();
        Float lastItemLimit;
        Object match;
        LazyListMeasuredItem item;
        int itemStart;
        // Looks for the visible item that contains the center of the requested area.
        do {
            boolean hasNext = iterator.hasNext();
            // Reset on every pass so that it is still null after the loop. It is only set below,
            // for the last item.
            lastItemLimit = null;
            if (!hasNext) {
                match = null;
                break;
            }
            match = iterator.next();
            item = (LazyListMeasuredItem) (LazyListItemInfo) match;
            // Item start shifted by info.getViewportStartOffset(), so it can be compared with center.
            itemStart = item.getOffset() - info.getViewportStartOffset();
        } while (!(center >= itemStart) || !(center <= itemStart + item.getSize()));

        LazyListItemInfo matchedInfo = (LazyListItemInfo) match;
        if (matchedInfo == null) {
            return this.fallback.calculateScrollDistance(bringOffset, childMainAxisSize, effectiveParentMainAxis);
        }

        LazyListMeasuredItem matchedItem = (LazyListMeasuredItem) matchedInfo;
        int itemIndex = matchedItem.getIndex();
        int itemSize = matchedItem.getSize();
        int itemOffset = matchedItem.getOffset();
        float scrollOffset = itemOffset - info.getViewportStartOffset();
        float size = itemSize;
        float gap = this.gap;
        Float firstItemLimit = (float) itemOffset;
        // The start clamp applies only to the item at index 0.
        if (itemIndex != 0) {
            firstItemLimit = null;
        }
        Float endLimit = scrollOffset + size + info.getAfterContentPadding() - effectiveParentMainAxis;
        // The end clamp applies only when itemIndex equals info.getTotalItemsCount() - 1.
        if (itemIndex == info.getTotalItemsCount() - 1) {
            lastItemLimit = endLimit;
        }
        float distance = BringIntoViewKt.computeScrollOffset(scrollOffset, size, effectiveParentMainAxis, gap);
        // Clamps apply only when the item plus both gaps fits. Otherwise the start-aligned
        // distance from computeScrollOffset is kept.
        if (!(two * gap + size >= effectiveParentMainAxis)) {
            if (firstItemLimit != null) {
                return Math.min(distance, firstItemLimit.floatValue());
            }
            if (lastItemLimit != null) {
                return Math.max(distance, lastItemLimit.floatValue());
            }
        }
        return distance;
    }

    @Override
    public final AnimationSpec getScrollAnimationSpec() {
        return fallback.getScrollAnimationSpec();
    }

}
