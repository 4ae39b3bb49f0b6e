/*
 * Wraps a string key and gives Item value semantics on it alone; key must be non-null before an
 * Item is compared or hashed.
 */
package app.ui.compose2;

public final class Item implements Keyed {
    public String key;

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Item) {
                if (key.equals(((Item) other).key)) return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return key.hashCode();
    }

    public final String toString() {
        return "Item(key=" + key + ")";
    }
}
