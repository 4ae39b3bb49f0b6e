/*
 * Wraps one KeyedTitle; equality, hash code and text all go to that item, so item must be set
 * before equals or hashCode runs.
 */
package app.library5;

public final class CoverItemHolder {
    public KeyedTitle item;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CoverItemHolder) && this.item.equals(((CoverItemHolder) obj).item);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "Cover(item=" + this.item + ')';
    }
}
