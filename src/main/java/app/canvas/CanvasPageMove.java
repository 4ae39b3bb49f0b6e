/*
 * Page reorder request holding the page index the move started from and the resulting order list,
 * compared by both values.
 */
package app.canvas;

import java.util.List;

public final class CanvasPageMove {
    public int origin;
    public List order;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CanvasPageMove) {
                CanvasPageMove canvasPageMove = (CanvasPageMove) obj;
                if (this.origin == canvasPageMove.origin && this.order.equals(canvasPageMove.order)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // order must be set before hashing or comparing, since both call methods on it. The hash
        // uses the usual 31-multiplier pattern over origin, then order.
        return this.order.hashCode() + (Integer.hashCode(this.origin) * 31);
    }

    public final String toString() {
        return "CanvasPageMove(origin=" + this.origin + ", order=" + this.order + ")";
    }
}
