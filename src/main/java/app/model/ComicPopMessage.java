/*
 * Mutable holder for a text string, an x/y position and a rotation, with field-by-field equality,
 * a matching hash and a readable string form.
 */
package app.model;


public final class ComicPopMessage {
    public String text;
    public int x;
    public int y;
    public float rotation;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComicPopMessage)) return false;
        ComicPopMessage o = (ComicPopMessage) other;
        // rotation goes through Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        return text.equals(o.text) && x == o.x && y == o.y && Float.compare(rotation, o.rotation) == 0;
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode() * 31;
        result = (Integer.hashCode(x) + result) * 31;
        result = (Integer.hashCode(y) + result) * 31;
        return Float.hashCode(rotation) + result;
    }

    @Override
    public final String toString() {
        return "ComicPopMessage(text=" + text + ", x=" + x + ", y=" + y + ", rotation=" + rotation + ")";
    }
}
