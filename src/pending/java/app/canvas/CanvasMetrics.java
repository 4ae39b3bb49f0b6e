package app.canvas;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import app.launcher.model.EntryMatcher;

/** The board's cell size and dimensions in dp. */
public final class CanvasMetrics {
    public CanvasMetrics(float cell, float width, float height) {
        this.cell = cell;
        this.width = width;
        this.height = height;
    }

    public final float cell;
    public final float width;
    public final float height;

    /** {@code edge} cells plus the slot gaps between them. */
    public final float cellStart(int edge) {
        // The gap count is clamped at zero, so edge 0 yields 0, not a negative gap. For example,
        // edge 3 gives 3 cells plus 2 gaps.
        return Dp.constructor_impl((Dp.constructor_impl(cell * edge) + Dp.constructor_impl(CanvasGridView.SlotGap * Math.max(edge - 1, 0))));
    }

    /** Offset of cell {@code edge}: each cell with its slot gap, after the leading grid gap. */
    public final float cellEnd(int edge) {
        // For example, edge 2 gives 2 × (cell + SlotGap) + GridGap, and edge 0 gives GridGap
        // alone.
        return Dp.constructor_impl((Dp.constructor_impl(Dp.constructor_impl(this.cell + CanvasGridView.SlotGap) * edge) + CanvasGridView.GridGap));
    }

    /**
     * x comes from the column and y from the row, each rounded to whole pixels.
     */
    public final long toOffset(EntryMatcher $this$toOffset, Density density) {
        int x = density.roundToPx_0680j_4(cellEnd($this$toOffset.column));
        int y = density.roundToPx_0680j_4(cellEnd($this$toOffset.row));
        // x fills the high 32 bits and y the low 32. The mask stops a negative y from sign-filling
        // the high half.
        return IntOffset.constructor_impl((((long) y) & 4294967295L) | (((long) x) << 32));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CanvasMetrics)) return false;
        CanvasMetrics that = (CanvasMetrics) other;
        // Compared through Dp equality, so fields are matched as Dp values rather than raw floats.
        if (!Dp.equals_impl0(this.cell, that.cell)) return false;
        if (!Dp.equals_impl0(this.width, that.width)) return false;
        return Dp.equals_impl0(this.height, that.height);
    }

    @Override
    public int hashCode() {
        int result = Dp.hashCode_impl(this.cell);
        result = (result * 31) + Dp.hashCode_impl(this.width);
        return (result * 31) + Dp.hashCode_impl(this.height);
    }

    @Override
    public String toString() {
        String cellStr = Dp.toString_impl(this.cell);
        String widthStr = Dp.toString_impl(this.width);
        String heightStr = Dp.toString_impl(this.height);
        return "CanvasMetrics(cell=" + cellStr + ", width=" + widthStr + ", height=" + heightStr + ")";
    }
}
