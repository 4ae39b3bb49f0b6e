/*
 * Value type that wraps a string key as a Font2. Equality, hashing and the printed form all come
 * from that key alone.
 */
package app.commandpanel;

public final class BundledKey implements Font2 {
    public String key;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This throws NullPointerException if this key is null, because equals is called on it
        // directly.
        return (obj instanceof BundledKey) && this.key.equals(((BundledKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Bundled(key=" + this.key + ")";
    }
}
