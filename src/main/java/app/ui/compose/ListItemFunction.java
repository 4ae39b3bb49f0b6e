/*
 * A one-argument function whose input is a numeric index. The index selects an element of the
 * items list, and the element is dropped. The variant chooses among 27 listed cases plus a
 * default. Every branch performs the identical get and returns null, so two instances with
 * different variants behave the same.
 */
package app.ui.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Content-type lookup for list items: reads the item at the given index and yields no type.
 */
public final class ListItemFunction implements Function1 {
    /**
     * Only steers the switch; no branch reads it for anything else, so any int, including values
     * outside 0 to 26, is accepted.
     */
    public final int variant;
    /**
     * The constructor does not set this field. It must be assigned before the first invoke,
     * otherwise the get throws NullPointerException.
     */
    public List items;

    public ListItemFunction(int n) {
        this.variant = n;
    }

    @Override
    public final Object invoke(Object object2) {
        switch (this.variant) {
            default: {
                // The index goes through Number.intValue, so a Long or Double argument is
                // narrowed: 3.7 becomes 3, and a long above Integer.MAX_VALUE wraps. Because the
                // get still runs, an index outside 0 to size - 1 raises the list's
                // IndexOutOfBoundsException even though the element itself is never used.
                this.items.get(((Number)object2).intValue());
                // A null result is returned whether or not the list holds nulls, so callers cannot
                // tell items apart through this value.
                return null;
            }
            case 26: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 25: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 24: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 23: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 22: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 21: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 20: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 19: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 18: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 17: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 16: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 15: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 14: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 13: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 12: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 11: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 10: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 9: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 8: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 7: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 6: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 5: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 4: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 3: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 2: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 1: {
                this.items.get(((Number)object2).intValue());
                return null;
            }
            case 0: 
        }
        // Variant 0 falls out of the switch to this final copy of the same two steps.
        this.items.get(((Number)object2).intValue());
        return null;
    }
}
