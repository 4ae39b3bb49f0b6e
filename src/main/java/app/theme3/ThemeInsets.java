/*
 * Immutable inset value with integer edges, compared, hashed and printed field by field.
 */
package app.theme3;

public final class ThemeInsets {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * The arguments run left, top, right, bottom, which differs from the order in which the fields
     * are declared.
     */
    public ThemeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeInsets)) {
            return false;
        }
        ThemeInsets that = (ThemeInsets) other;
        // All four edges must match, and a single differing edge makes the insets unequal.
        if (this.left != that.left || this.top != that.top || this.right != that.right || this.bottom != that.bottom) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds left, top, right and bottom with multiplier 31. For insets (1,2,3,4) this gives
        // ((1*31+2)*31+3)*31+4 = 31810, and int overflow simply wraps.
        return Integer.hashCode(this.bottom) + (Integer.hashCode(this.right) + (Integer.hashCode(this.top) + Integer.hashCode(this.left) * 31) * 31) * 31;
    }

    public final String toString() {
        int i = this.left;
        int i2 = this.top;
        int i3 = this.right;
        int i4 = this.bottom;
        StringBuilder sb = new StringBuilder("ThemeInsets(left=");
        sb.append(i);
        sb.append(", top=");
        sb.append(i2);
        sb.append(", right=");
        sb.append(i3);
        sb.append(", bottom=");
        sb.append(i4);
        sb.append(")");
        return sb.toString();
    }
}
