/*
 * Value holder for where a dragged item ends up and the alignment state computed for that drop,
 * with equality, hashing and a readable string based on all three fields.
 */
package app.ui.compose;

import app.alignment.AlignmentState;
import helpers.ComposeNodeHelpers;

public final class DragResult {
    public float finalX;
    public float finalY;
    public AlignmentState alignmentState;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DragResult)) {
            return false;
        }
        DragResult result = (DragResult) other;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which == would
        // not; alignmentState must be non-null here or the call throws.
        return Float.compare(finalX, result.finalX) == 0
                && Float.compare(finalY, result.finalY) == 0
                && alignmentState.equals(result.alignmentState);
    }

    @Override
    public int hashCode() {
        int hash;
        hash = Float.hashCode(finalX) * 31;
        hash = ComposeNodeHelpers.combineHash(finalY, hash, 31);
        // alignmentState must be set before hashing, because a null value throws a
        // NullPointerException.
        hash += alignmentState.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "DragResult(finalX=" + finalX + ", finalY=" + finalY + ", alignmentState=" + alignmentState + ")";
    }
}
