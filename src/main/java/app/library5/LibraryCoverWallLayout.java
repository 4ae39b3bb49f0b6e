/*
 * A value holder for a cover wall grid: cell width, cell height, gap and a cells object. Its
 * equals, hashCode and toString are all built from those fields plus a rotation that is not stored
 * as a field.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class LibraryCoverWallLayout {
    public float cellWidth;
    public float cellHeight;
    public float gap;
    public Object cells;

    // The rotation is fixed at -7.45 degrees, so it enters equality and hashing as a constant.
    public final boolean equals(Object obj) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (this != obj) {
            if (obj instanceof LibraryCoverWallLayout) {
                LibraryCoverWallLayout other = (LibraryCoverWallLayout) obj;
                // cells must be non-null, because it is dereferenced here and in hashCode.
                return Float.compare(this.cellWidth, other.cellWidth) == 0 && Float.compare(this.cellHeight, other.cellHeight) == 0 && Float.compare(this.gap, other.gap) == 0 && Float.compare(-7.45f, -7.45f) == 0 && this.cells.equals(other.cells);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, starting from cellWidth's hash times 31, then
        // mixes in cellHeight, gap and the rotation through combineFloatHash; cells' hash is added
        // last.
        return this.cells.hashCode() + ComposeHelpers.combineFloatHash(-7.45f, ComposeHelpers.combineFloatHash(this.gap, ComposeHelpers.combineFloatHash(this.cellHeight, Float.hashCode(this.cellWidth) * 31, 31), 31), 31);
    }

    public final String toString() {
        float f2 = this.cellWidth;
        float f3 = this.cellHeight;
        float f4 = this.gap;
        Object list = this.cells;
        // Produces text such as LibraryCoverWallLayout(cellWidth=…, cellHeight=…, gap=…,
        // rotationDegrees=-7.45, cells=…).
        StringBuilder newBuilderWithFloats = ComposeHelpers.newBuilderWithFloats("LibraryCoverWallLayout(cellWidth=", f2, ", cellHeight=", f3, ", gap=");
        newBuilderWithFloats.append(f4);
        newBuilderWithFloats.append(", rotationDegrees=");
        newBuilderWithFloats.append(-7.45f);
        newBuilderWithFloats.append(", cells=");
        newBuilderWithFloats.append(list);
        newBuilderWithFloats.append(")");
        return newBuilderWithFloats.toString();
    }
}
