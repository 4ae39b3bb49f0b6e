/*
 * Stateless marker layer with no layer id. Every instance is equal to INSTANCE and shares a fixed
 * hash.
 */
package app.theme3;

public final class PrimaryClamped implements ThemeTextLayer {
    public static final PrimaryClamped INSTANCE = new PrimaryClamped();

    public PrimaryClamped() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryClamped)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getLayerId() {
        // A null id means themeSlots places this layer in a slot of its own and never groups it.
        return null;
    }

    public final int hashCode() {
        return -139456499;
    }

    public final String toString() {
        return "PrimaryClamped";
    }
}
