/*
 * Handles a drag position for an existing icon by turning the pointer offset into a final
 * placement, publishing the computed alignment and launching a coroutine that moves the item. The
 * position passes through alignment in ICON mode, per-axis resolution, clamping to the container
 * and, unless the mode is OFF, a search for a free spot among the layouts of the other items. All
 * of this is skipped when isEnabled is true.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import app.alignment.AlignmentState;
import app.launcher4.BackgroundStorageHost;
import app.launcher4.DisplayMode;
import layouts.LayoutUtils;
import app.launcher.model2.AppPosition;
import app.launcher.model2.Folder;
import placement.AppUtils;
import app.theme.ViewModelStoreHelper;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class IconLayoutPainter implements Function2 {
    public final boolean isEnabled;
    public final OffsetCalculator layout;
    public final AppPosition item;
    public final float radius;
    public final List sizeState;
    public final Object extras;
    public final Folder iconSpec;
    public final DisplayMode mode;
    public final CoroutineScope scope;
    public final MutableState sizeValue;
    /**
     * Holds the list passed as the layout list to both the alignment step and the free-position
     * search; read again on each call.
     */
    public final State resultState;
    /**
     * Receives the latest AlignmentState on each handled position, before the move task is
     * launched.
     */
    public final MutableState callbacks;
    public final BackgroundStorageHost valueState;
    public final int context;

    public IconLayoutPainter(boolean isEnabled, OffsetCalculator layout, AppPosition item, float radius, List sizeState, Map extras, Folder iconSpec, DisplayMode mode, CoroutineScope scope, MutableState sizeValue, State resultState, MutableState callbacks, BackgroundStorageHost valueState, int context) {
        this.isEnabled = isEnabled;
        this.layout = layout;
        this.item = item;
        this.radius = radius;
        this.sizeState = sizeState;
        this.extras = extras;
        this.iconSpec = iconSpec;
        this.mode = mode;
        this.scope = scope;
        this.sizeValue = sizeValue;
        this.resultState = resultState;
        this.callbacks = callbacks;
        this.valueState = valueState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return this.updatePosition((Float) p1, (Float) p2);
    }

    /**
     * sizeValue and resultState are read at call time, so each drag step uses the current
     * container size and layouts.
     */
    private Unit updatePosition(float x, float y) {
        if (!isEnabled) {
            AppPosition item = this.item;
            float iconSizeDp = item.getIconSize();
            // IntSize packs width into the upper 32 bits, which is why the width is taken below as
            // (int) (intSize >> 32).
            long intSize = ((IntSize) sizeValue.getValue()).unbox_impl();
            List layoutList = (List) resultState.getValue();
            Folder iconSpec = this.iconSpec;
            String folderId = iconSpec.getId();
            OffsetCalculator layout = this.layout;
            Density density = layout.touchSlopPx;
            List items = this.sizeState;
            DisplayMode mode = this.mode;
            // The icon size is stored in dp and converted with the density held in
            // layout.touchSlopPx; for example 48 dp at density 2.0 gives 96 px.
            float iconSizePx = density.toPx_0680j_4(Dp.constructor_impl(iconSizeDp));
            Object extras = this.extras;
            AlignmentState align;
            // Only ICON mode computes an alignment; other modes use a default AlignmentState,
            // which resolveX and resolveY still receive.
            if (mode == DisplayMode.ICON) {
                align = ViewModelStoreHelper.computeAlignment(x, y, iconSizeDp, density, -1, items, layout.spacing, intSize,
                        (Map) extras, layout.padding, layoutList, folderId, null, null, 12288);
            } else {
                align = new AlignmentState();
            }
            float resolvedX = layout.resolveX(mode, align, x, iconSizePx);
            float resolvedY = layout.resolveY(mode, align, y, iconSizePx);
            float radius = this.radius;
            // Clamps the resolved point using icon size, radius and container size before any
            // free-spot search.
            Pair clamped = layout.clampOffsets(resolvedX, resolvedY, iconSizePx, radius, intSize);
            float clampedX = ((Number) clamped.getFirst()).floatValue();
            float clampedY = ((Number) clamped.getSecond()).floatValue();
            Pair result;
            // In OFF mode the clamped point is final; otherwise findFreePosition may move it based
            // on layouts built from items, extras and the layout list.
            if (mode != DisplayMode.OFF) {
                ArrayList layouts = LayoutUtils.buildItemLayouts(items, (Map) extras, layoutList, density);
                result = AppUtils.findFreePosition(clampedX, clampedY, iconSizePx, (int) (intSize >> 32), radius,
                        layout.padding, folderId, layouts);
            } else {
                result = new Pair(Float.valueOf(clampedX), Float.valueOf(clampedY));
            }
            float finalX = ((Number) result.getFirst()).floatValue();
            float finalY = ((Number) result.getSecond()).floatValue();
            PlacementResult target = new PlacementResult();
            target.x = finalX;
            target.y = finalY;
            target.alignment = align;
            VarHandle.storeStoreFence();
            // Published at once, while the item move below runs later in its own coroutine.
            callbacks.setValue(align);
            MoveItemTask task = new MoveItemTask(valueState, this.context, iconSpec, target, item, null, 0);
            // Launched in scope with default start, so updatePosition returns without waiting for
            // the move.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
        return Unit.INSTANCE;
    }
}
