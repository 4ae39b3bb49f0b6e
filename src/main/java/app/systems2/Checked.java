/*
 * A CanvasFolderSheets value that wraps one ArtChooserWidgets result, and that result's own equals
 * and hashCode decide this class's equality and hash.
 */
package app.systems2;

public final class Checked implements CanvasFolderSheets {
    public ArtChooserWidgets result;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Checked) {
                Checked that = (Checked) other;
                // result must be non-null on this side, or comparing or hashing throws
                // NullPointerException.
                if (this.result.equals(that.result)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Checked(result=" + this.result + ")";
    }
}
