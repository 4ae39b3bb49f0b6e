/*
 * Mutable holder for three preview strings, with value equality and hashing over all three.
 */
package app.themeeditor;

/**
 * Strings shown in the theme editor preview.
 */
public final class ThemeEditorPreviewText {
    public String system;
    public String game;
    public String longTitle;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThemeEditorPreviewText)) return false;
        ThemeEditorPreviewText that = (ThemeEditorPreviewText) o;
        // Calls equals on this object's fields, so a null field throws a NullPointerException;
        // hashCode does the same.
        if (!system.equals(that.system)) return false;
        if (!game.equals(that.game)) return false;
        return longTitle.equals(that.longTitle);
    }

    @Override public int hashCode() {
        // The fields are public and mutable, so the hash changes if one is reassigned while the
        // object sits in a hash-based collection.
        int result = system.hashCode();
        result = 31 * result + game.hashCode();
        result = 31 * result + longTitle.hashCode();
        return result;
    }

    @Override public String toString() {
        return "ThemeEditorPreviewText(system=" + system + ", game=" + game + ", longTitle=" + longTitle + ")";
    }
}
