/*
 * UpdateStatus that holds one FailureReason. Two instances are equal only when they refer to the
 * same problem object.
 */
package app.datahost;

/** Failed state. */
public final class FailedState implements UpdateStatus {

    public FailureReason problem;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FailedState)) return false;

        final FailedState that = (FailedState) other;
        return this.problem == that.problem;
    }

    @Override
    public final int hashCode() {
        // problem must be non-null before hashCode is called, or the call throws.
        return problem.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(problem=" + this.problem + ")";
    }
}
