/*
 * Pairs a string key with a Long value, with equality and hashing over both fields. Both fields
 * must be non-null before equals or hashCode, since both dereference them.
 */
package app.bridge;

public final class Preference {
    public String key;
    public Long value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Preference) {
            Preference other = (Preference) obj;
            if (this.key.equals(other.key) && this.value.equals(other.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal key and value always give equal hashes, matching equals.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
