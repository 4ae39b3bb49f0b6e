/*
 * A value holder for a grid's row and column spacing in Dp. It is compared, hashed and printed
 * through the Compose Dp helpers rather than raw float operations.
 */
package app.library5;

import androidx.compose.ui.unit.Dp;

import app.library.ComposeHelpers;

public final class LibraryGridPins {
    public float columnSpacing;
    public float rowSpacing;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryGridPins)) {
            return false;
        }
        LibraryGridPins other = (LibraryGridPins) obj;
        // rowSpacing is checked before columnSpacing, and both must match for equality.
        if (!Dp.equals_impl0(this.rowSpacing, other.rowSpacing)) {
            return false;
        }
        return Dp.equals_impl0(this.columnSpacing, other.columnSpacing);
    }

    public final int hashCode() {
        // For example, the hash equals hash(columnSpacing) plus 31 times hash(rowSpacing).
        return Dp.hashCode_impl(this.columnSpacing) + (Dp.hashCode_impl(this.rowSpacing) * 31);
    }

    public final String toString() {
        return ComposeHelpers.concatFive("LibraryGridPins(rowSpacing=", Dp.toString_impl(this.rowSpacing), ", columnSpacing=", Dp.toString_impl(this.columnSpacing), ")");
    }
}
