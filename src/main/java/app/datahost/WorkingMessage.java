/*
 * Immutable StateAction that carries one string resource id for a message. Equality, hash and text
 * form depend only on that id.
 */
package app.datahost;

import androidx.annotation.StringRes;

/** Working state. */
public final class WorkingMessage implements StateAction {

    /** Message resource. */
    @StringRes
    public final int messageRes;

    public WorkingMessage(@StringRes final int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkingMessage)) return false;

        final WorkingMessage that = (WorkingMessage) other;
        return this.messageRes == that.messageRes;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id unchanged, so equal ids always hash equally, as equals
        // requires.
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        return "Working(messageRes=" + this.messageRes + ")";
    }
}
