/*
 * Import item that names a system only by its esdeName, which is also its whole identity.
 */
package app.layout;

import app.text.HashCombinerKt;

public final class UnknownSystem implements ImportItem {
    public String esdeName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnknownSystem) {
            UnknownSystem unknownSystem = (UnknownSystem) obj;
            // The comparison is case-sensitive, so "SNES" and "snes" are different systems;
            // esdeName must be non-null.
            return this.esdeName.equals(unknownSystem.esdeName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.esdeName.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombinerKt.concat("UnknownSystem(esdeName=", this.esdeName, ")");
    }
}
