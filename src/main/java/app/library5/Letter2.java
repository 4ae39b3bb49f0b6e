/*
 * A value type that wraps one int index, is compared and hashed by that index alone, and is
 * printed through ComposeHelpers.concatIntBetween.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class Letter2 {
    public final int index;

    public Letter2(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Letter2)) {
            return false;
        }
        // Two instances with the same index are equal even when they are different objects.
        return this.index == ((Letter2) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatIntBetween(this.index, "Letter(index=", ")");
    }
}
