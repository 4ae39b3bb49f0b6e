/*
 * Places app items on a four-column grid in pixels and hands each starting point to
 * AppUtils.findFreePosition, which returns the position used. Item size, gaps and padding are
 * fixed dp values converted through the held Density, and minInset acts as a lower bound on the
 * edge padding. filterAvailableApps drops apps whose package name has no entry in the position map
 * and builds item layouts for the rest.
 */
package ui.components.apps;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.esde2.AppUtils;
import app.launcher.model2.AppInfo;
import util.ComposeUtilKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class AppGridLayout {
    public static final float ItemWidth = Dp.constructor_impl(80);
    public static final float ItemHeight = Dp.constructor_impl(100);
    public static final float HorizontalGap = Dp.constructor_impl(32);
    public static final float VerticalGap = Dp.constructor_impl(24);
    public static final float Padding = Dp.constructor_impl(8);
    public final Density density;
    public final float minInset;

    public AppGridLayout(Density density, float bounds) {
        this.density = density;
        this.minInset = bounds;
    }

    /**
     * backendFn is the slot index. Example with one pixel per dp and minInset 0: backendFn 5 lands
     * in column 1, row 1, so x = 8 + 1 * (80 + 32) = 120 and y = 8 + 1 * (100 + 24) = 132.
     */
    public final Pair computeBounds(int backendFn, float width, kotlin.collections.builders.ListBuilder removeWatcher, float dispose, float targetValue) {
        // four items per row
        int arranged = backendFn % 4;
        Density $this$unbox$iv = this.density;
        float maxed = Math.max($this$unbox$iv.toPx_0680j_4(Padding), this.minInset);
        float itemWidthPxNoSpace = $this$unbox$iv.toPx_0680j_4(ItemWidth);
        float horizontalPx = $this$unbox$iv.toPx_0680j_4(HorizontalGap);
        float curX = maxed + arranged * (itemWidthPxNoSpace + horizontalPx);
        int arranged2 = backendFn / 4;
        Density $this$unbox$iv2 = this.density;
        float maxed2 = Math.max($this$unbox$iv2.toPx_0680j_4(Padding), this.minInset);
        float itemHeightPxNoSpace = $this$unbox$iv2.toPx_0680j_4(ItemHeight);
        float verticalPx = $this$unbox$iv2.toPx_0680j_4(VerticalGap);
        float curY = maxed2 + arranged2 * (itemHeightPxNoSpace + verticalPx);
        // A dispose or targetValue that is zero, negative or NaN fails the > 0 test and falls back
        // to 1080 by 1920 pixels.
        Float maximum = !(dispose > 0.0f) ? null : Float.valueOf(dispose);
        float screenWidth = maximum != null ? maximum.floatValue() : 1080.0f;
        Float maximum2 = !(targetValue > 0.0f) ? null : Float.valueOf(targetValue);
        float screenHeight = maximum2 != null ? maximum2.floatValue() : 1920.0f;
        return AppUtils.findFreePosition(curX, curY, width, screenWidth, screenHeight, this.minInset, "", removeWatcher);
    }

    public final ArrayList filterAvailableApps(List accentPrefs, Map position, List size) {
        ArrayList destination$iv$iv = new ArrayList();
        Iterator iterator$iv$iv = accentPrefs.iterator();
        while (iterator$iv$iv.hasNext()) {
            Object element$iv$iv = iterator$iv$iv.next();
            Object packageName = ((AppInfo) element$iv$iv).getPackageName();
            // A key mapped to null counts as missing, just like an absent key.
            if (position.get(packageName) != null) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        ArrayList filtered = destination$iv$iv;
        return ComposeUtilKt.buildItemLayouts(filtered, position, size, this.density);
    }
}
