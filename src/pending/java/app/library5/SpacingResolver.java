package app.library5;

import androidx.compose.ui.unit.IntOffset;

import app.animation3.SpringSpec;

import app.obsanix.CompositionSelector;

import grid.GridItem;
import grid.GridItemInfo;
import grid.GridLayoutInfo;
import grid.GridStateHolder;

import ui.components.apps.IntStateAction2;

import java.util.Iterator;

/**
 * Keeps the first visible row-1 grid item pinned while the focused area's center lies inside it.
 * In all other cases it defers to fallback.
 */
public final class SpacingResolver implements CompositionSelector {
    public CompositionSelector fallback;
    public IntStateAction2 offsetProvider;
    public GridStateHolder list;

    @Override // app.obsanix.CompositionSelector
    public final float scrollDistance(float offset, float size, float containerSize) {
        GridItem gridItemInfo;
        GridLayoutInfo currentLayoutInfo = this.list.layoutInfo();
        Iterator it = ((Iterable) currentLayoutInfo.visibleItems).iterator();
        while (true) {
            if (!it.hasNext()) {
                gridItemInfo = null;
                break;
            }
            Object next = it.next();
            if (((GridItemInfo) (GridItem) next).row == 1) {
                gridItemInfo = (GridItem) next;
                break;
            }
        }
        int pinnedOffset = ((Number) this.offsetProvider.invoke()).intValue();
        // No visible row-1 item, or a zero pinned offset, means no pinning.
        if (gridItemInfo == null || pinnedOffset == 0) {
            return this.fallback.scrollDistance(offset, size, containerSize);
        }
        float itemTop = IntOffset.getY_impl(((GridItemInfo) gridItemInfo).offset) - currentLayoutInfo.viewportStart;
        // The low 32 bits of the packed size hold the height.
        float itemHeight = (int) ((((GridItemInfo) gridItemInfo).size) & 4294967295L);
        float center = offset + (size / 2);
        // Keep the pinned row in place while the focused area lies within it
        if (itemTop <= center && center <= itemTop + itemHeight) {
            return IntOffset.getY_impl(((GridItemInfo) gridItemInfo).offset) - pinnedOffset;
        }
        return this.fallback.scrollDistance(offset, size, containerSize);
    }

    @Override // app.obsanix.CompositionSelector
    public final SpringSpec animationSpec() {
        // Animation always comes from fallback, even for pinned results.
        return this.fallback.animationSpec();
    }
}
