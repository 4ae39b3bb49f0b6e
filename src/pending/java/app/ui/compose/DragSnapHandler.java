/*
 * Handles one drag position update. From a proposed x and y it computes alignment snap lines,
 * optionally snaps to them, clamps the point inside the container, and, when snapping, moves it
 * into the largest empty rectangle. The final position and alignment state go into a DragResult,
 * the alignment state is written to resultState, and a coroutine launched in scope passes the
 * result to the drag callback. In preview mode the call does nothing.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import animation.AndroidUtils;
import app.alignment.AlignmentState;
import app.display.FocusUtilsKt;
import app.launcher.DragCallback;
import app.model2.AppPosition;
import app.model2.Folder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DragSnapHandler implements Function2 {
    public final boolean isPreview;
    public final PreviewLayoutParams layoutParams;
    public final AppPosition item;
    public final float maxWidth;
    public final List elements;
    public final Object elementMap;
    public final Folder label;
    public final boolean snap;
    public final CoroutineScope scope;
    public final MutableState offsetState;
    public final State items;
    public final MutableState resultState;
    public final DragCallback callback;
    public final int index;

    /**
     * elementMap is stored as Object, so each use casts it back to Map.
     */
    public DragSnapHandler(boolean isPreview, PreviewLayoutParams layoutParams, AppPosition item, float maxWidth, List elements, Map elementMap, Folder label, boolean snap, CoroutineScope scope, MutableState offsetState, State items, MutableState resultState, DragCallback callback, int index) {
        this.isPreview = isPreview;
        this.layoutParams = layoutParams;
        this.item = item;
        this.maxWidth = maxWidth;
        this.elements = elements;
        this.elementMap = elementMap;
        this.label = label;
        this.snap = snap;
        this.scope = scope;
        this.offsetState = offsetState;
        this.items = items;
        this.resultState = resultState;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        float fFloatValue = ((Number) obj).floatValue();
        float fFloatValue2 = ((Number) obj2).floatValue();
        // Preview mode skips all the work and only returns Unit.
        if (!this.isPreview) {
            float size = this.item.size;
            // Read once, so snapping, clamping and the empty-rectangle search all see the same
            // container size.
            long jUnbox_impl = ((IntSize) this.offsetState.getValue()).unbox_impl();
            List itemsValue = (List) this.items.getValue();
            String labelId = this.label.getId();
            float f = this.layoutParams.maxSize;
            Density density = this.layoutParams.density;
            // Item size is in dp and is converted with the layout density; for example, 48 dp at
            // density 2 gives 96 px.
            float fPartialWidth = density.toPx_0680j_4(Dp.constructor_impl(size));
            float f2 = this.layoutParams.maxSize;
            // Snap lines are computed from the raw drag point, before any snapping or clamping,
            // and use layoutParams.minSize and maxSize together with the container size and the
            // other elements.
            AlignmentState alignmentStateComputeSnapLines = AndroidUtils.computeSnapLines(fFloatValue, fFloatValue2, size, density, -1, this.elements, this.layoutParams.minSize, jUnbox_impl, (Map) this.elementMap, f2, itemsValue, labelId, null, null, 12288);
            // With snap off both values count as null and the raw point passes through; with snap
            // on, each axis is replaced only when a snap value exists for it.
            Float snappedX = this.snap ? alignmentStateComputeSnapLines.getSnappedX() : null;
            if (snappedX != null) {
                fFloatValue = snappedX.floatValue();
            }
            Float snappedY = this.snap ? alignmentStateComputeSnapLines.getSnappedY() : null;
            if (snappedY != null) {
                fFloatValue2 = snappedY.floatValue();
            }
            // width of the container, stored in the upper 32 bits of the packed IntSize
            float width = (int) (jUnbox_impl >> 32);
            // Keeps a maxSize margin on each side: width 1000, item 96 and margin 16 give x in 16
            // to 888, and y uses maxWidth as its extent. If the item plus both margins exceed the
            // extent, the range is empty and coerceIn throws IllegalArgumentException.
            float fCoerceIn = RangesKt.coerceIn(fFloatValue, f, width - fPartialWidth - f);
            float fCoerceIn2 = RangesKt.coerceIn(fFloatValue2, f, this.maxWidth - fPartialWidth - f);
            // With snap on, the clamped point, item size, both extents and the bounds of the other
            // elements go to computeLargestEmptyRectangle, whose pair replaces the position; with
            // snap off, the clamped point is kept.
            Pair pairComputeLargestEmptyRectangle = this.snap ? FocusUtilsKt.computeLargestEmptyRectangle(fCoerceIn, fCoerceIn2, fPartialWidth, width, this.maxWidth, this.layoutParams.maxSize, labelId, FocusUtilsKt.computeLayoutBounds(this.elements, (Map) this.elementMap, itemsValue, density)) : new Pair(Float.valueOf(fCoerceIn), Float.valueOf(fCoerceIn2));
            DragResult dragResult = new DragResult();
            dragResult.finalX = ((Number) pairComputeLargestEmptyRectangle.getFirst()).floatValue();
            dragResult.finalY = ((Number) pairComputeLargestEmptyRectangle.getSecond()).floatValue();
            // The stored alignment state is the one computed before snapping and clamping.
            dragResult.alignmentState = alignmentStateComputeSnapLines;
            // The fence orders the field writes before the result reaches the coroutine.
            VarHandle.storeStoreFence();
            // Only the alignment state goes to resultState, set before the coroutine is launched.
            this.resultState.setValue(alignmentStateComputeSnapLines);
            // With default start the callback may run after invoke returns; index, label, the
            // result and the item travel with it.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppsLoader(this.callback, this.index, this.label, dragResult, this.item, null, 0));
        }
        return Unit.INSTANCE;
    }
}
