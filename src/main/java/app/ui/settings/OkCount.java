/*
 * A mutable value holder whose equals and hashCode depend only on count, so two instances holding
 * 3 compare equal.
 */
package app.ui.settings;

import app.nodes.ComposeHelpers;

public final class OkCount implements ComposePageBlock {
    /**
     * Mutable: changing it after the object is put in a hash set or map changes its hash code.
     */
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkCount)) {
            return false;
        }
        OkCount okCount = (OkCount) obj;
        return this.count == okCount.count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return ComposeHelpers.concatIntBetween(this.count, "Ok(count=", ")");
    }
}
