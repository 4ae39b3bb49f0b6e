/*
 * Pan event that holds a single vertical offset. Equality and hash depend only on dyPx, so two
 * scrolls of the same amount can stand in for each other as map keys.
 */
package app.dranenor;

public final class ScrollEvent implements PanEvent {
    public float dyPx;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScrollEvent)) return false;

        ScrollEvent other = (ScrollEvent) obj;
        return Float.compare(this.dyPx, other.dyPx) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.dyPx);
    }

    @Override
    public String toString() {
        return "Scroll(dyPx=" + this.dyPx + ")";
    }
}
