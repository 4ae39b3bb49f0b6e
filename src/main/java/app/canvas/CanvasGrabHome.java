/*
 * Value holder for one page's grab-home state: page index, baseline, reserved list, rect, visible
 * push-cell count and orientation. Equality, hashing and the string form each go field by field.
 */
package app.canvas;

import java.util.List;

import app.launcher.model.Orientation;
import app.launcher.model.PageRect;
import grid2.Baseline;

public final class CanvasGrabHome {
    public int pageIndex;
    public Baseline baseline;
    public List reserved;
    public PageRect rect;
    public int visiblePushCells;
    public Orientation orientation;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CanvasGrabHome)) return false;
        CanvasGrabHome other = (CanvasGrabHome) obj;
        // Baseline, reserved and rect must be non-null, because their equals is called directly.
        // Orientation is compared by reference.
        return pageIndex == other.pageIndex
                && baseline.equals(other.baseline)
                && reserved.equals(other.reserved)
                && rect.equals(other.rect)
                && visiblePushCells == other.visiblePushCells
                && orientation == other.orientation;
    }

    @Override
    public final int hashCode() {
        // Orientation is dereferenced here as well, so all four object fields must be non-null.
        // Orientation is added last, without a 31 multiplier.
        return orientation.hashCode() + ((((rect.hashCode() + ((reserved.hashCode() + ((baseline.hashCode() + (Integer.hashCode(pageIndex) * 31)) * 31)) * 31)) * 31) + visiblePushCells) * 31);
    }

    @Override
    public final String toString() {
        return "CanvasGrabHome(pageIndex=" + pageIndex + ", baseline=" + baseline + ", reserved=" + reserved + ", rect=" + rect + ", visiblePushCells=" + visiblePushCells + ", orientation=" + orientation + ")";
    }
}
