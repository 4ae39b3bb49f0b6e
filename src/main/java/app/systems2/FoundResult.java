/*
 * Result holding a found game count, compared, hashed and printed by that count alone.
 */
package app.systems2;

import app.nodes.ComposeHelpers;

public final class FoundResult implements ArtChooserWidgets {
    public int gameCount;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FoundResult)) return false;
        FoundResult foundResult = (FoundResult) other;
        // Two results are equal exactly when their gameCount values match, which agrees with the
        // Integer.hashCode below.
        return this.gameCount == foundResult.gameCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(gameCount);
    }

    @Override
    public String toString() {
        // Hands gameCount with the "Found(gameCount=" prefix and ")" suffix to concatIntBetween.
        return ComposeHelpers.concatIntBetween(gameCount, "Found(gameCount=", ")");
    }
}
