/*
 * A ScanState variant carrying how many systems were found. Equality, hashing and its text form
 * depend only on the mutable systemCount.
 */
package app.esde2;

import app.nodes.ComposeHelpers;

public final class FoundSystems implements ScanState {
    public int systemCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FoundSystems) && systemCount == ((FoundSystems) obj).systemCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(systemCount);
    }

    @Override
    public final String toString() {
        // Renders, for example, Found(systemCount=3).
        return ComposeHelpers.concatIntBetween(systemCount, "Found(systemCount=", ")");
    }
}
