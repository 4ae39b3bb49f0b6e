/*
 * Immutable StateAction that holds a title and a message as Android string resource ids. Two
 * messages are equal only when both ids match.
 */
package app.datahost;

import androidx.annotation.StringRes;

/** Message state with title and message resources. */
public final class UserMessage implements StateAction {

    /** Title resource. */
    @StringRes
    public final int titleRes;
    /** Message resource. */
    @StringRes
    public final int messageRes;

    /**
     * The ids are stored as given, with no check that they name existing string resources.
     */
    public UserMessage(@StringRes final int titleRes, @StringRes final int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UserMessage)) return false;

        final UserMessage that = (UserMessage) other;
        if (this.titleRes != that.titleRes) return false;
        return this.messageRes == that.messageRes;
    }

    @Override
    public final int hashCode() {
        // Combines the ids as titleRes * 31 + messageRes; for example, ids 1 and 2 give 1 * 31 + 2
        // = 33.
        int value = Integer.hashCode(this.titleRes);
        value = value * 31 + Integer.hashCode(this.messageRes);
        return value;
    }

    @Override
    public final String toString() {
        return "Message(titleRes=" + this.titleRes
            + ", messageRes=" + this.messageRes + ")";
    }
}
