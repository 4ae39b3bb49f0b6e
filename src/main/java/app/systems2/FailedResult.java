/*
 * Stateless marker for a failed result, shared as one instance.
 */
package app.systems2;

public final class FailedResult implements ComposeItemHolder {
    public static final FailedResult instance = new FailedResult();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any FailedResult equals any other, so the constant hash code below stays consistent with
        // equals.
        if (!(other instanceof FailedResult)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -833528107;
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
