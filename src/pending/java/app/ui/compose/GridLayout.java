/*
 * Positions items in a fixed four-column grid of dp-sized cells. filterVisible narrows an app list
 * before CommonUtils.buildLayoutItems lays it out, and computeBounds turns a slot index into
 * pixels and asks CommonUtils.findEmptySpot for a free spot near it; both use the Density given at
 * construction.
 */
package app.ui.compose;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.common.util.CommonUtils;

import app.model2.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class GridLayout {
    public static final float itemWidth = Dp.constructor_impl(80);
    public static final float itemHeight = Dp.constructor_impl(100);
    public static final float columnGap = Dp.constructor_impl(32);
    public static final float rowGap = Dp.constructor_impl(24);
    public static final float edgePadding = Dp.constructor_impl(8);

    public final Density density;

    /**
     * minPadding is in pixels; it sets the floor for the start offset on both axes and is
     * forwarded to findEmptySpot.
     */
    public final float minPadding;

    public GridLayout(Density density, float minPadding) {
        this.density = density;
        this.minPadding = minPadding;
    }


    public final ArrayList filterVisible(List apps, Map hiddenLabels, List ordering) {
        ArrayList visibleApps = new ArrayList();

        Iterator iterator = apps.iterator();
        for (; iterator.hasNext(); ) {
            Object app = iterator.next();
            // An app is kept only when the map holds a non-null value for its package name.
            if (hiddenLabels.get(((AppInfo) app).getPackageName()) != null) {
                visibleApps.add(app);
            }
        }

        return CommonUtils.buildLayoutItems(visibleApps, hiddenLabels, ordering, this.density);
    }

    public final Pair computeBounds(int itemCountThatFit, float padding, List layoutItems, float viewportWidth, float viewportHeight) {
        // The grid has four columns
        int column = itemCountThatFit % 4;
        float startX = Math.max(this.density.toPx_0680j_4(edgePadding), this.minPadding);
        float plotWidth = this.density.toPx_0680j_4(itemWidth);
        float x = (this.density.toPx_0680j_4(columnGap) + plotWidth) * column + startX;
        int row = itemCountThatFit / 4;
        float startY = Math.max(this.density.toPx_0680j_4(edgePadding), this.minPadding);
        float itemSizePx = this.density.toPx_0680j_4(itemHeight);
        float y = (this.density.toPx_0680j_4(rowGap) + itemSizePx) * row + startY;
        Float totalWidth = viewportWidth;
        // The negated test also catches NaN, so a zero, negative or NaN width falls back to 1080
        // pixels, and the height below falls back to 1920 the same way.
        if (!(viewportWidth > 0.0F)) {
            totalWidth = null;
        }
        float finalWidth = totalWidth != null ? totalWidth.floatValue() : 1080.0F;
        Float totalHeight = viewportHeight;
        if (!(viewportHeight > 0.0F)) {
            totalHeight = null;
        }
        return CommonUtils.findEmptySpot(x, y, padding, finalWidth, totalHeight != null ? totalHeight.floatValue() : 1920.0F, this.minPadding, "", layoutItems);
    }
}
