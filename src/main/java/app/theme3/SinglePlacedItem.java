/*
 * Adapts one placed theme layer into a layout item, taking its bounds from the placed layer and
 * its key from that layer's id.
 */
package app.theme3;

public final class SinglePlacedItem implements LayoutItem {


    /**
     * Every method dereferences this, so it must be set before use.
     */
    public PlacedThemeLayer placed;

    @Override
    public ThemePxRect getBounds() {
        return this.placed.getBounds();
    }

    @Override
    public String getKey() {
        return this.placed.getLayer().getId();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SinglePlacedItem) && this.placed.equals(((SinglePlacedItem) other).placed);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.placed.hashCode();
    }

    @Override
    public String toString() {
        return "Single(placed=" + this.placed + ")";
    }
}
