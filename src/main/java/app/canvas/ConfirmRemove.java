/*
 * A removal request whose equality and hash depend on itemId alone; a null itemId makes hashCode,
 * and equals against another ConfirmRemove, throw NullPointerException.
 */
package app.canvas;

// Asks to confirm removing the item [itemId].
public final class ConfirmRemove implements CanvasItem {

    public String itemId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof ConfirmRemove && itemId.equals(((ConfirmRemove) o).itemId);
    }

    @Override
    public final int hashCode() {
        return itemId.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfirmRemove(itemId=" + itemId + ")";
    }
}
