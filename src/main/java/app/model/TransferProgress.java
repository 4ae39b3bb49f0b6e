/*
 * Immutable wrapper around one float fraction, whose equality and hash come from Float.compare and
 * Float.hashCode.
 */
package app.model;

public final class TransferProgress {
    public final float fraction;

    public TransferProgress(float fraction) {
        this.fraction = fraction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransferProgress)) return false;
        TransferProgress o = (TransferProgress) other;
        // For example, 0.0f and -0.0f are unequal here, and NaN equals NaN.
        return Float.compare(fraction, o.fraction) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(fraction);
    }

    @Override
    public String toString() {
        return "TransferProgress(fraction=" + fraction + ")";
    }
}
