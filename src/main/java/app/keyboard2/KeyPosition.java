/*
 * Immutable row and column pair used as a map key, where equality compares both coordinates and
 * equal positions hash alike.
 */
package app.keyboard2;

import strings.StringConcat;

public final class KeyPosition {
    public final int row;
    public final int column;

    public KeyPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyPosition)) {
            return false;
        }
        KeyPosition other = (KeyPosition) o;
        if (row != other.row) {
            return false;
        }
        return column == other.column;
    }

    @Override
    public final int hashCode() {
        // Computes row * 31 + column, so (1, 2) hashes to 33; (0, 33) also gives 33, but equals
        // still tells the two apart.
        int result = Integer.hashCode(row) * 31;
        return Integer.hashCode(column) + result;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("JarnKeyPosition(row=", row, ", column=", column, ")");
    }
}
