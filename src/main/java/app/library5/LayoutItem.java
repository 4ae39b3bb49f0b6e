/*
 * Mutable record of one item's layout: enabled flag, index, shelf state, card size and an x/y
 * offset.
 */
package app.library5;

public final class LayoutItem {
    public boolean enabled;
    public int index;
    public ShelfState config;
    public CardFileCardSize source;
    public float offsetX;
    public float offsetY;
}
