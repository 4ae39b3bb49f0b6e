/*
 * Immutable value type implementing ProgressState that carries one count. Equality, hash and text
 * form all depend on that count alone.
 */
package app.datahost;

/** Adds state. */
public final class AddingState implements ProgressState {

    /** Count of adds. */
    public final int count;

    public AddingState(final int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AddingState)) return false;

        final AddingState that = (AddingState) other;
        return this.count == that.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so count 5 hashes to 5, which keeps it
        // consistent with equals.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "Adds(count=" + this.count + ")";
    }
}
