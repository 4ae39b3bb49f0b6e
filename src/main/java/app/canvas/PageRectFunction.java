/*
 * Serves as a one-argument function over map entries whose values are PageRect, checked against
 * the shared target rect along axis (0 for X, any other value for Y). With $id 0 it returns a
 * Boolean for the non-overlap test; with any other $id it returns the gap between origins as an
 * Integer. target and axis must be set before invoking.
 */
package app.canvas;

import java.util.Map;

import app.launcher.model.PageRect;
import kotlin.jvm.functions.Function1;

public final class PageRectFunction implements Function1 {
    public PageRect target;
    public final int $id;
    public int axis;

    public PageRectFunction(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        var overlap = (Map.Entry) p1;
        switch ($id) {
            case 0:

                overlap.getClass();
                var rect = (PageRect) overlap.getValue();
                // True when the entry's rect does not overlap the target along the chosen axis.
                return (axis != 0 ? !(rect.getY() < target.bottom() && rect.bottom() > target.getY()) : !(rect.getX() < target.right() && rect.right() > target.getX()));
            default:

                overlap.getClass();
                rect = (PageRect) overlap.getValue();
                if (axis != 0) {
                    // Measures only the distance between top edges, not a gap between rects: rect
                    // y 40 against target y 100 gives 60.
                    return Integer.valueOf(Math.abs(rect.getY() - target.getY()));
                }
                return Integer.valueOf(Math.abs(rect.getX() - target.getX()));
        }
    }
}
