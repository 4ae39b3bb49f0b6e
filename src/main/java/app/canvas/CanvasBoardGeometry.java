/*
 * Maps between pixel positions and grid cells on a board of square cells that are separated by
 * spacing and inset by padding. cellStride gives the distance from one cell's start to the next,
 * and cellOffset places a cell's top-left corner. cellStart gives the extent of a span, and
 * hitTest combines these to test a packed Offset against an entry's area. indexAt snaps a
 * coordinate to a cell index with hysteresis, and equality covers all three sizes.
 */
package app.canvas;

import kotlin.math.MathKt;
import androidx.compose.ui.geometry.Offset;
import app.ui2.FocusRequesterFactory;
import app.nodes.ComposeHelpers;
import app.launcher.model.EntryMatcher;

public final class CanvasBoardGeometry {
    public float cellPx;
    public float spacingPx;
    public float paddingPx;

    /**
     * Returns i unless the coordinate has moved more than f2 + 0.5 cells away from it. For
     * example, cellPx 40, spacingPx 8 and paddingPx 4 give a stride of 48, so f = 100 maps to 2.0;
     * with i = 1 and f2 = 0.25 the gap of 1 exceeds 0.75, giving 2. A stride of zero or less
     * returns i without dividing.
     */
    public final int indexAt(float f, float f2, int i) {
        if (!(cellStride() <= 0.0f)) {
            float cellStride = (f - this.paddingPx) / cellStride();
            if (Math.abs(cellStride - i) > f2 + 0.5f) {
                return MathKt.roundToInt(cellStride);
            }
        }
        return i;
    }

    public final boolean hitTest(EntryMatcher entryMatcher, long j) {
        long cellOffset = cellOffset(entryMatcher);
        float cellStart = cellStart(entryMatcher.columnSpan);
        float cellStart2 = cellStart(entryMatcher.rowSpan);
        // Offsets pack x in the high 32 bits and y in the low 32. The test is half-open, so a
        // point exactly on the right or bottom edge falls outside.
        return Float.intBitsToFloat((int) (j >> 32)) >= Float.intBitsToFloat((int) (cellOffset >> 32)) && Float.intBitsToFloat((int) (j >> 32)) < Float.intBitsToFloat((int) (cellOffset >> 32)) + cellStart && Float.intBitsToFloat((int) (j & 4294967295L)) >= Float.intBitsToFloat((int) (cellOffset & 4294967295L)) && Float.intBitsToFloat((int) (j & 4294967295L)) < Float.intBitsToFloat((int) (cellOffset & 4294967295L)) + cellStart2;
    }

    /**
     * Extent of a span of i cells including the gaps between them. For example, i = 2 with cellPx
     * 40 and spacingPx 8 gives 88, while i = 1 gives just cellPx.
     */
    public final float cellStart(int i) {
        return (this.cellPx * i) + (this.spacingPx * (i - 1));
    }

    public final float cellStride() {
        return this.cellPx + this.spacingPx;
    }

    public final long cellOffset(EntryMatcher entryMatcher) {
        // column sets x and row sets y, each computed as index times stride plus padding. For
        // example, column 2 with stride 48 and padding 4 starts at x = 100.
        return Offset.constructor_impl((Float.floatToRawIntBits(((float) entryMatcher.row) * cellStride() + this.paddingPx) & 4294967295L) | ((long) Float.floatToRawIntBits(((float) entryMatcher.column) * cellStride() + this.paddingPx) << 32));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanvasBoardGeometry)) {
            return false;
        }
        CanvasBoardGeometry canvasBoardGeometry = (CanvasBoardGeometry) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.cellPx, canvasBoardGeometry.cellPx) != 0) {
            return false;
        }
        if (Float.compare(this.spacingPx, canvasBoardGeometry.spacingPx) != 0) {
            return false;
        }
        return Float.compare(this.paddingPx, canvasBoardGeometry.paddingPx) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.paddingPx) + ComposeHelpers.combineFloatHash(this.spacingPx, Float.hashCode(this.cellPx) * 31, 31);
    }

    public final String toString() {
        return FocusRequesterFactory.finishWithFloat(this.paddingPx, ")", ComposeHelpers.newBuilderWithFloats("CanvasBoardGeometry(cellPx=", this.cellPx, ", spacingPx=", this.spacingPx, ", paddingPx="));
    }
}
