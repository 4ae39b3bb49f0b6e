/*
 * Stateless marker layer with no layer id. Every instance is equal to INSTANCE and shares a fixed
 * hash.
 */
package app.theme3;

public final class PrimaryInvalid implements ThemeTextLayer {
    public static final PrimaryInvalid INSTANCE = new PrimaryInvalid();

    public PrimaryInvalid() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryInvalid)) {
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
        return 966889322;
    }

    public final String toString() {
        return "PrimaryInvalid";
    }
}
