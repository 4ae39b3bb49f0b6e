/*
 * A ScanState variant reporting progress as the number of systems done out of a total. Both
 * mutable fields take part in equality, hashing and the Scanning(...) text form.
 */
package app.esde2;

import app.nodes.ComposeHelpers;

public final class ScanProgress implements ScanState {
    public int systemsDone;
    public int systemsTotal;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanProgress)) {
            return false;
        }
        ScanProgress scanProgress = (ScanProgress) obj;
        return systemsDone == scanProgress.systemsDone && systemsTotal == scanProgress.systemsTotal;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31. For example, done=2 and total=5 give 2*31+5 = 67.
        return Integer.hashCode(systemsTotal) + (Integer.hashCode(systemsDone) * 31);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatTwoInts("Scanning(systemsDone=", systemsDone, ", systemsTotal=", systemsTotal, ")");
    }
}
