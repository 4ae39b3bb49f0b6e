/*
 * Value object for a constraint state that is not satisfied, carrying an int reason code.
 * Equality, hashing and the text form depend only on that code, so two instances with the same
 * reason compare equal and hash alike; reason 7 prints as ConstraintsNotMet(reason=7).
 */
package app.network;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        ConstraintsNotMet constraintsNotMet = (ConstraintsNotMet) obj;
        return this.reason == constraintsNotMet.reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConstraintsNotMet(reason=");
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }
}
