/*
 * Immutable scroll position of an index and an offset, compared and hashed by value on both
 * fields.
 */
package app.ui.compose2;


public final class ScrollPosition {
    public final int index;
    public final int offset;

    public ScrollPosition(int index, int offset) {
        this.index = index;
        this.offset = offset;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScrollPosition)) return false;
        ScrollPosition scroll = (ScrollPosition) other;
        if (index != scroll.index) return false;
        return offset == scroll.offset;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is 31 × index + offset; index 2
        // and offset 5 give 67.
        int h = Integer.hashCode(index) * 31;
        return Integer.hashCode(offset) + h;
    }

    public final String toString() {
        return "JarnRssScroll(index=" + index + ", offset=" + offset + ")";
    }
}
