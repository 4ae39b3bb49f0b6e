/*
 * Immutable value with one boolean per axis and value equality: two instances are equal exactly
 * when both flags match, the hash is 31 times the first flag's hash plus the second's, so the four
 * flag combinations hash differently, and toString prints both flags by name.
 */
package app.canvas;

/** The axes along which a canvas element's content scrolls. */
public final class CanvasScrollAxes {
    public CanvasScrollAxes(boolean horizontal, boolean vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public final boolean horizontal;
    public final boolean vertical;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CanvasScrollAxes)) return false;
        CanvasScrollAxes that = (CanvasScrollAxes) other;
        if (this.horizontal != that.horizontal) return false;
        return this.vertical == that.vertical;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.horizontal);
        return (result * 31) + Boolean.hashCode(this.vertical);
    }

    @Override
    public String toString() {
        return "CanvasScrollAxes(horizontal=" + this.horizontal + ", vertical=" + this.vertical + ")";
    }
}
