/*
 * Wraps a text-layer id so that two CoveredPrimary instances compare, hash and print by that id
 * alone, keeping equals and hashCode consistent.
 */
package app.theme3;

public final class CoveredPrimary implements ThemeTextLayer {
    public String layerId;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type is unequal, and so is null. A null layerId on this object throws
        // NullPointerException here and in hashCode.
        if ((obj instanceof CoveredPrimary) && this.layerId.equals(((CoveredPrimary) obj).layerId)) {
            return true;
        }
        return false;
    }

    public String getLayerId() {
        return layerId;
    }

    public final int hashCode() {
        return this.layerId.hashCode();
    }

    public final String toString() {
        return "CoveredPrimary(layerId=" + this.layerId + ")";
    }
}
