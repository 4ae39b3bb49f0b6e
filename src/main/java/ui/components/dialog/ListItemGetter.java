/*
 * Index-lookup callback: the caller sets items, and each invoke reads one element by an integer
 * index, the same way for every variant, and returns null.
 */
package ui.components.dialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public ArrayList items;

    public final int variant;

    public ListItemGetter(int variant) {
        this.variant = variant;
    }

    // Touches the item at the given index and yields no value.
    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
            {
                // obj must be a Number, and its intValue is the index, so an index outside the
                // list throws IndexOutOfBoundsException.
                this.items.get(((Number) obj).intValue());
                break;
            }
            default:
            {
                this.items.get(((Number) obj).intValue());
                break;
            }
        }
        return null;
    }
}
