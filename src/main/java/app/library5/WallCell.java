/*
 * Value object for a wall cell with field-wise equality and hashing; its string form is labeled
 * LibraryWallCell rather than with the class name.
 */
package app.library5;

/** One cell: center + cover index. */
public final class WallCell {
    public float centerX;
    public float centerY;
    public int coverIndex;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WallCell)) return false;
        WallCell other = (WallCell) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(centerX, other.centerX) != 0) return false;
        if (Float.compare(centerY, other.centerY) != 0) return false;
        return coverIndex == other.coverIndex;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(centerX) * 31;
        result = app.nodes.ComposeHelpers.combineFloatHash(centerY, result, 31);
        return result + Integer.hashCode(coverIndex);
    }

    @Override
    public final String toString() {
        float x = centerX;
        float y = centerY;
        int i = coverIndex;
        StringBuilder sb = app.nodes.ComposeHelpers.newBuilderWithFloats("LibraryWallCell(centerX=", x, ", centerY=", y, ", coverIndex=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}
