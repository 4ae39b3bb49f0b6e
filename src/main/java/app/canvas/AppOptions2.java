/*
 * Wraps one item id as a ColorSpecFactory whose equality, hash code and text form all come from
 * that id alone.
 */
package app.canvas;

public final class AppOptions2 implements ColorSpecFactory {
    public String itemId;



    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppOptions2)) return false;
        AppOptions2 appOptions = (AppOptions2) obj;
        // itemId must be non-null here, because equality is delegated to the String itself.
        return this.itemId.equals(appOptions.itemId);
    }
    @Override
    public final int hashCode() {
        return this.itemId.hashCode();
    }
    @Override
    public final String toString() {
        String itemId = this.itemId;
        return "AppOptions(itemId=" + itemId + ")";
    }
}
