/*
 * Mutable value holder of four int counts and two boolean flags, compared, hashed and printed
 * field by field.
 */
package app.themeeditor;

public final class ThemeVersionDiff {
    public int added;

    public int removed;

    public int changed;

    public boolean collectionChanged;

    public boolean colorsChanged;

    /**
     * An int, unlike the two boolean fields before it, so it is compared and hashed as a number.
     */
    public int narrowChanged;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemeVersionDiff)) return false;
        ThemeVersionDiff that = (ThemeVersionDiff) o;
        if (added != that.added) return false;
        if (removed != that.removed) return false;
        if (changed != that.changed) return false;
        if (collectionChanged != that.collectionChanged) return false;
        if (colorsChanged != that.colorsChanged) return false;
        // All six fields take part, so two instances are equal only when every count and flag
        // matches.
        return narrowChanged == that.narrowChanged;
    }

    @Override public int hashCode() {
        // Uses the same six fields as equals, so equal instances always produce the same hash.
        int result = Integer.hashCode(added);
        result = 31 * result + Integer.hashCode(removed);
        result = 31 * result + Integer.hashCode(changed);
        result = 31 * result + Boolean.hashCode(collectionChanged);
        result = 31 * result + Boolean.hashCode(colorsChanged);
        result = 31 * result + Integer.hashCode(narrowChanged);
        return result;
    }

    @Override public String toString() {
        // collectionChanged is printed under the label listChanged, so the log text does not match
        // the field name.
        return "ThemeVersionDiff(added=" + added + ", removed=" + removed + ", changed=" + changed
                + ", listChanged=" + collectionChanged + ", colorsChanged=" + colorsChanged
                + ", narrowChanged=" + narrowChanged + ")";
    }
}
