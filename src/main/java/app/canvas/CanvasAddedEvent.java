/*
 * Value holder for an added-item count. It is compared and hashed by count alone, so two events
 * with the same count are equal, and toString builds its "Added(count=" text through a shared
 * helper.
 */
package app.canvas;

import app.nodes.ComposeHelpers;

public final class CanvasAddedEvent {
    public int count;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanvasAddedEvent)) {
            return false;
        }
        return this.count == ((CanvasAddedEvent) obj).count;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return ComposeHelpers.concatIntBetween(this.count, "Added(count=", ")");
    }
}
