/*
 * Pairs a toast with a sequence number, and equality and hash cover both, so the same toast shown
 * again under a new sequence is a different value.
 */
package app.shell;

public final class ShownToast {
    public JarnCornerToast toast;
    public long sequence;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShownToast)) {
            return false;
        }
        ShownToast shownToast = (ShownToast) other;
        // toast must be non-null here and in hashCode, or a NullPointerException is thrown.
        return this.toast.equals(shownToast.toast) && this.sequence == shownToast.sequence;
    }

    @Override
    public final int hashCode() {
        return (this.toast.hashCode() * 31) + Long.hashCode(this.sequence);
    }

    @Override
    public final String toString() {
        return "JarnShownToast(toast=" + this.toast + ", sequence=" + this.sequence + ")";
    }
}
