/*
 * Holds where a drag ended, as final x and y, together with its alignment state, and compares and
 * hashes by all three values.
 */
package ui.components.apps;

import app.alignment.AlignmentState;

public final class DragResult {
    public AlignmentState alignmentState;
    public float finalX;
    public float finalY;

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof DragResult)) {
                return false;
            }
            DragResult dragResult = (DragResult) object;
            // Float.compare treats two NaN values as equal and tells 0.0 from -0.0, unlike ==, so
            // equals stays consistent with Float.hashCode.
            return Float.compare(this.finalX, dragResult.finalX) == 0 && Float.compare(this.finalY, dragResult.finalY) == 0 && this.alignmentState.equals(dragResult.alignmentState);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both equals and hashCode call methods on alignmentState, so it must be set before either
        // is used.
        int result = Float.hashCode(this.finalX);
        return (((result * 31) + Float.hashCode(this.finalY)) * 31) + this.alignmentState.hashCode();
    }

    @Override
    public final String toString() {
        float finalX = this.finalX;
        float finalY = this.finalY;
        return "DragResult(finalX=" + finalX + ", finalY=" + finalY + ", alignmentState=" + this.alignmentState + ")";
    }
}
