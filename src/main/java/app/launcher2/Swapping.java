/*
 * Mutable pair of source and target screen assignments, compared by the identity of each
 * assignment.
 */
package app.launcher2;

public final class Swapping implements ActionCallbackHolder {
    public ScreenAssignment from;
    public ScreenAssignment to;

    public Swapping(ScreenAssignment from, ScreenAssignment to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Swapping)) {
            return false;
        }
        Swapping other = (Swapping) obj;
        // Uses == on both fields, whereas hashCode calls each field's hashCode; a null field makes
        // hashCode throw NullPointerException.
        return this.from == other.from &&
               this.to == other.to;
    }

    @Override
    public final int hashCode() {
        return 31 * this.from.hashCode() + this.to.hashCode();
    }

    @Override
    public final String toString() {
        return "Swapping(from=" + this.from +
               ", to=" + this.to + ")";
    }
}
