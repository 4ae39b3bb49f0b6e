/*
 * Turns a raw drag position into a final one for each DisplayMode ordinal. Ordinal 0 returns the
 * start unchanged and 1 uses the AlignmentState's snapped coordinate when present. Ordinal 2 snaps
 * to a grid whose step is the mini-player height in pixels, offset by the padding. clampOffsets
 * then keeps a result within the container, inset by the padding. The step is fixed at
 * construction, so a density change needs a new instance.
 */
package ui.components.apps;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.Density;

import app.alignment.AlignmentState;
import app.launcher4.DisplayMode;
import app.launcher4.PanelSizes;
import kotlin.Pair;
import kotlin.math.MathKt;

public final class OffsetCalculator {
    public final Density density;
    public final float padding;
    public final float spacing;

    public OffsetCalculator(Density density, float spacing, float padding) {
        this.density = density;
        this.spacing = spacing;
        this.padding = padding;
        this.step = density.toPx_0680j_4(PanelSizes.miniPlayerHeight);
    }

    public final float step;

    // Moves the item so that its centre sits in the middle of the nearest grid step.
    public final float snapToGrid(float f, float itemSize) {
        // With step 100, padding 10, f 130 and item 40: the centre is 150, rel is 140 and
        // round(1.4-0.5)=1. The snapped centre is 1.5*100+10=160, so the result is 140 and the
        // centre lands in the middle of cell 1.
        float centred = f + (itemSize / 2.0f);
        float rel = centred - this.padding;
        int col = MathKt.roundToInt(rel / this.step - 0.5f);
        float snapped = ((col + 0.5f) * this.step) + this.padding;
        return snapped - (itemSize / 2.0f);
    }

    public final float resolveY(DisplayMode mode, AlignmentState alignmentState, float startY, float itemSize) {
        switch (mode.ordinal()) {
            case 0:
                return startY;
            case 1:
                Float snappedY = alignmentState.getSnappedY();
                return snappedY != null ? snappedY.floatValue() : startY;
            case 2:
                return snapToGrid(startY, itemSize);
            // Any ordinal beyond the three handled ones throws instead of returning a position.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final float resolveX(DisplayMode mode, AlignmentState alignmentState, float startX, float itemSize) {
        switch (mode.ordinal()) {
            case 0:
                return startX;
            case 1:
                Float snappedX = alignmentState.getSnappedX();
                return snappedX != null ? snappedX.floatValue() : startX;
            case 2:
                return snapToGrid(startX, itemSize);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final Pair clampOffsets(float x, float y, float width, float height, long containerSize) {
        // X stays between padding and containerWidth-width-padding, while y's upper bound is
        // height-width-padding. coerceIn throws IllegalArgumentException whenever an upper bound
        // falls below the padding.
        return new Pair(Float.valueOf(RangesKt.coerceIn(x, this.padding, ((int) (containerSize >> 32)) - width - this.padding)), Float.valueOf(RangesKt.coerceIn(y, this.padding, height - width - this.padding)));
    }
}
