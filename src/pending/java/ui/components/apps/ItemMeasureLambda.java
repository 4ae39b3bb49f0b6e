/*
 * Handles a drop position for an app given by AppInfo, using the same alignment, resolve, clamp
 * and free-spot steps as IconLayoutPainter, then writes the result straight into the
 * ScreenLayoutStore as a new AppPosition. Nothing happens when visible is true. The computed
 * alignment is published to resultState before the store is updated.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.alignment.AlignmentState;
import app.launcher4.DisplayMode;
import app.launcher4.ScreenLayoutStore;
import layouts.LayoutUtils;
import app.launcher.model2.AppInfo;
import app.launcher.model2.AppPosition;
import placement.AppUtils;
import app.theme.ViewModelStoreHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;

public final class ItemMeasureLambda implements Function2 {
    public final boolean visible;
    /**
     * Read and written with the same index and package name, so the app keeps its slot.
     */
    public final ScreenLayoutStore source;
    public final int index;
    public final AppInfo item;
    public final OffsetCalculator layout;
    /**
     * Passed to computeAlignment where IconLayoutPainter passes -1.
     */
    public final int size;
    public final float radius;
    public final List items;
    public final Object extras;
    public final DisplayMode mode;
    public final MutableState sizeState;
    public final State valueState;
    public final MutableState resultState;

    public ItemMeasureLambda(boolean visible, ScreenLayoutStore store, int index, AppInfo item, OffsetCalculator layout, int size, float radius, List items, Map extras, DisplayMode mode, MutableState sizeState, State valueState, MutableState resultState) {
        this.visible = visible;
        this.source = store;
        this.index = index;
        this.item = item;
        this.layout = layout;
        this.size = size;
        this.radius = radius;
        this.items = items;
        this.extras = extras;
        this.mode = mode;
        this.sizeState = sizeState;
        this.valueState = valueState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return this.measure((Float) p1, (Float) p2);
    }

    private Unit measure(float w, float h) {
        if (!visible) {
            String pkg = item.getPackageName();
            ScreenLayoutStore src = source;
            int i = index;
            AppPosition existing = src.getItem(i, pkg);
            // An app with no stored position gets 64 dp; an existing one keeps its icon size,
            // which is saved back unchanged.
            float iconSizeDp = existing != null ? existing.getIconSize() : 64.0f;
            long intSize = ((IntSize) sizeState.getValue()).unbox_impl();
            List layoutList = (List) valueState.getValue();
            OffsetCalculator calc = layout;
            Density density = calc.touchSlopPx;
            List items = this.items;
            DisplayMode mode = this.mode;
            float iconSizePx = density.toPx_0680j_4(Dp.constructor_impl(iconSizeDp));
            Object extras = this.extras;
            AlignmentState align;
            // Unlike IconLayoutPainter, no item id is passed to computeAlignment here, while
            // findFreePosition below does receive the package name.
            if (mode == DisplayMode.ICON) {
                align = ViewModelStoreHelper.computeAlignment(w, h, iconSizeDp, density, size, items, calc.spacing, intSize,
                        (Map) extras, calc.padding, layoutList, null, null, null, 14336);
            } else {
                align = new AlignmentState();
            }
            float resolvedX = calc.resolveX(mode, align, w, iconSizePx);
            float resolvedY = calc.resolveY(mode, align, h, iconSizePx);
            float radius = this.radius;
            Pair clamped = calc.clampOffsets(resolvedX, resolvedY, iconSizePx, radius, intSize);
            float cx = ((Number) clamped.getFirst()).floatValue();
            float cy = ((Number) clamped.getSecond()).floatValue();
            Pair result;
            // Outside OFF mode the search may shift the clamped point; in OFF mode the clamped
            // point is stored as is.
            if (mode != DisplayMode.OFF) {
                ArrayList layouts = LayoutUtils.buildItemLayouts(items, (Map) extras, layoutList, density);
                result = AppUtils.findFreePosition(cx, cy, iconSizePx, (int) (intSize >> 32), radius, calc.padding, pkg,
                        layouts);
            } else {
                result = new Pair(Float.valueOf(cx), Float.valueOf(cy));
            }
            float finalX = ((Number) result.getFirst()).floatValue();
            float finalY = ((Number) result.getSecond()).floatValue();
            // The alignment is set before the store write.
            resultState.setValue(align);
            // Replaces the entry at index with a fresh AppPosition holding the final coordinates
            // and the same icon size.
            src.putItem(i, new AppPosition(pkg, finalX, finalY, iconSizeDp));
        }
        return Unit.INSTANCE;
    }
}
