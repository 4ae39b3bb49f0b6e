/*
 * Pairs two counts, cameOver and total, as a value compared on both fields and printed as
 * EsdeThemeFit(cameOver=…, total=…).
 */
package app.filecache;

import app.nodes.ComposeHelpers;

public final class EsdeThemeFit {
    public int cameOver;
    public int total;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EsdeThemeFit)) {
            return false;
        }

        final EsdeThemeFit other = (EsdeThemeFit) obj;

        if (cameOver != other.cameOver) {
            return false;
        }

        return total == other.total;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(cameOver);
        // Integer.hashCode is the value itself, so cameOver 2 and total 5 hash to 31 * 2 + 5 = 67.
        result = 31 * result + Integer.hashCode(total);
        return result;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.concatTwoInts("EsdeThemeFit(cameOver=", cameOver, ", total=", total, ")");
    }
}
