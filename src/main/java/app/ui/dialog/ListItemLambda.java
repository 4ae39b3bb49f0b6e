/*
 * Maps a Number index to a value: variant 10 gives the string "item:", and any other variant gives
 * null.
 */
package app.ui.dialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemLambda implements Function1 {
    public List items;
    public final int variant;

    public ListItemLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // The lookup throws for an index outside items, before any value is chosen.
        this.items.get(((Number) obj).intValue());
        switch (this.variant) {
            case 10:
                obj2 = "item:";
                break;
            default:
                obj2 = null;
                break;
        }
        return obj2;
    }
}
