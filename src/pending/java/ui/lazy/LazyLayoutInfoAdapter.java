/*
 * Gives scroll code one view of a lazy list, a lazy grid or a paged state. Scroll code can ask
 * which item is first visible, how far an item lies from the viewport, and which item is last
 * visible, then scroll by a delta or jump to an index. Each method switches on kind and casts
 * source to match; only scrollBy ignores source and forwards to delegate. itemOffset and
 * lastItemIndex read the layout info from the last measure pass, so items outside it get estimated
 * offsets.
 */
package ui.lazy;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.IntOffset;


import app.esde2.SizeUtils;
import app.lists.ListUtils;
import app.obsanix.OrientationType;
import app.obsanix.ScrollSource;
import app.obsanix.ScrollableComponent;
import app.util3.AppUtils;

import config.AppHelpers;

import grid.GridItemInfo;
import grid.GridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import grid.MeasuredGridItem;

import java.util.List;

import paging.AnimationState;
import paging.MeasuredPage;
import paging.PageInfo;

/**
 * Scroll scope over a lazy list, a lazy grid or a paged state, picked by {@code kind}.
 */
public final class LazyLayoutInfoAdapter implements ScrollSource {
    /**
     * Source type follows kind: 0 expects Dimensions, 1 a LazyGridState, anything else an
     * AnimationState. delegate must be set before scrollBy is called.
     */
    public final int kind;
    public ScrollableComponent source;
    /**
     * The only target of scrollBy, whatever the kind.
     */
    public ScrollSource delegate;

    public LazyLayoutInfoAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the index of the first visible item, not a pixel position.
     */
    public int viewportStart() {
        switch (this.kind) {
            case 0:
                return ((Dimensions) this.source).getFirstVisibleIndex();
            case 1:
                return ((LazyGridState) this.source).getFirstVisibleIndex();
            default:
                return ((AnimationState) this.source).firstVisibleIndex;
        }
    }

    /**
     * Despite the name, returns the scroll offset of the first visible item.
     */
    public int viewportEnd() {
        switch (this.kind) {
            case 0:
                return ((Dimensions) this.source).getFirstVisibleOffset();
            case 1:
                return ((LazyGridState) this.source).getFirstVisibleOffset();
            default:
                return ((AnimationState) this.source).firstVisibleOffset;
        }
    }

    /**
     * Pixel distance to an item, measured the same way as the first visible offset. Visible items
     * report their measured offset. Items outside the visible range are estimated, and the result
     * is 0 when nothing is visible or a visible-range index has no measured entry.
     */
    public int itemOffset(int index) {
        switch (this.kind) {
            case 0: {
                Dimensions layoutInfo = (Dimensions) this.source;
                ComposeItemHolder measuredItemFor = layoutInfo.getLayoutInfo();
                if (((List) ((PlayerUiState) measuredItemFor).visibleItems).isEmpty()) {
                    return 0;
                }
                int measuredItem = layoutInfo.getFirstVisibleIndex();
                // Out-of-range estimate: average size 100, first visible 5, offset 30, index 8
                // gives 100 * 3 - 30 = 270.
                if (index > this.lastItemIndex() || measuredItem > index) {
                    int averageSize = AppHelpers.averageSize(measuredItemFor);
                    int startPadding = index - layoutInfo.getFirstVisibleIndex();
                    return averageSize * startPadding - layoutInfo.getFirstVisibleOffset();
                }
                List items = (List) ((PlayerUiState) measuredItemFor).visibleItems;
                Object queryName = null;
                for (Object layoutName : items) {
                    if (((MeasuredListItem) (BannerContent) layoutName).index != index) continue;
                    queryName = layoutName;
                    break;
                }
                queryName = (BannerContent) queryName;
                if (queryName == null) {
                    return 0;
                }
                return ((MeasuredListItem) queryName).offset;
            }
            case 1: {
                LazyGridState state = (LazyGridState) this.source;
                GridMeasureResult layoutInfo = state.getLayoutInfo();
                if (((List) layoutInfo.visibleItems).isEmpty()) {
                    return 0;
                }
                int measuredItem = state.getFirstVisibleIndex();
                // Estimates whole lines by rounding the item gap away from zero. With 3 lanes,
                // first visible 6, line size 50 and offset 10, index 10 gives (2 + 4) / 3 = 2
                // lines, so 90. Index 2 gives (-2 - 4) / 3 = -2 lines, so -110.
                if (index > this.lastItemIndex() || measuredItem > index) {
                    int laneCount = ((GridMeasureResult) state.layoutInfoState.getValue()).slotsPerLine;
                    int lineSize = AppUtils.averageLineSize(layoutInfo);
                    int startPadding = state.getFirstVisibleIndex();
                    int opposite = index < startPadding ? 1 : 0;
                    return ((laneCount - 1) * (opposite != 0 ? -1 : 1) + (index - state.getFirstVisibleIndex())) / laneCount * lineSize - state.getFirstVisibleOffset();
                }
                List entries = (List) layoutInfo.visibleItems;
                Object queryName = null;
                for (Object layoutName : entries) {
                    if (((MeasuredGridItem) (GridItemInfo) layoutName).index != index) continue;
                    queryName = layoutName;
                    break;
                }
                Integer offset = (Integer) null;
                queryName = (GridItemInfo) queryName;
                // The packed IntOffset is split by orientation: y for vertical grids, x otherwise.
                if (layoutInfo.orientation == OrientationType.Vertical) {
                    if (queryName != null) {
                        offset = IntOffset.getY_impl(((MeasuredGridItem) queryName).offset);
                    }
                } else if (queryName != null) {
                    offset = IntOffset.getX_impl(((MeasuredGridItem) queryName).offset);
                }
                if (offset == null) {
                    return 0;
                }
                return offset;
            }
            default: {
                AnimationState controller = (AnimationState) this.source;
                // Item size 200, current index 3, target 5 and fraction 0.25 give 400 - 50 = 350
                // before the clamp.
                int deltaIndex = index - controller.getCurrentIndex();
                float finalPosition = controller.getItemSize() * deltaIndex - controller.getOffsetFraction() * controller.getItemSize();
                finalPosition += (float) 0;
                int desiredDisplacement = AppUtils.roundFloatToInt(finalPosition);
                // The distance is made absolute by adding SizeUtils.totalSizeBytes(controller),
                // then passed through coerceIn with minScrollOffset and maxScrollOffset, then made
                // relative again.
                long finalOffset = SizeUtils.totalSizeBytes(controller) + desiredDisplacement;
                finalOffset = RangesKt.coerceIn(finalOffset, controller.minScrollOffset, controller.maxScrollOffset);
                finalOffset -= SizeUtils.totalSizeBytes(controller);
                // The clamped long is narrowed to int on return.
                return (int) finalOffset;
            }
        }
    }

    /**
     * For a list or grid, returns the last visible item's index, or 0 when nothing is visible,
     * which cannot be told apart from item 0 being last.
     */
    public int lastItemIndex() {
        switch (this.kind) {
            case 0: {
                Object measuredItem = ((PlayerUiState) ((Dimensions) this.source).getLayoutInfo()).visibleItems;
                Object item = ListUtils.lastOrNull((List) measuredItem);
                BannerContent measuredChild = (BannerContent) item;
                int coerceInLong = measuredChild != null ? ((MeasuredListItem) measuredChild).index : 0;
                return coerceInLong;
            }
            case 1: {
                Object measuredItem = ((LazyGridState) this.source).getLayoutInfo().visibleItems;
                GridItemInfo lastItem = (GridItemInfo) ListUtils.lastOrNull((List) measuredItem);
                if (lastItem != null) {
                    return ((MeasuredGridItem) lastItem).index;
                }
                return 0;
            }
            default: {
                Object layoutInfo = this.source;
                // The paged branch uses last rather than lastOrNull, so it has no 0 fallback.
                return ((MeasuredPage) (PageInfo) ListUtils.last(((AnimationState) layoutInfo).getLayoutInfo().visiblePages)).index;
            }
        }
    }

    @Override
    public float scrollBy(float reboundDelta) {
        switch (this.kind) {
            case 0:
                return this.delegate.scrollBy(reboundDelta);
            case 1:
                return this.delegate.scrollBy(reboundDelta);
            default:
                return this.delegate.scrollBy(reboundDelta);
        }
    }

    /**
     * A list or grid snaps straight to index. The paged state is sent to index with a zero page
     * fraction.
     */
    public void scrollTo(int index) {
        switch (this.kind) {
            case 0:
                ((Dimensions) this.source).snapToIndex(index);
                break;
            case 1:
                ((LazyGridState) this.source).snapToIndex(index);
                break;
            default:
                AnimationState controller = (AnimationState) this.source;
                float offset = 0;
                controller.scrollToIndex(offset / controller.getItemSize(), index, true);
                break;
        }
    }

}
