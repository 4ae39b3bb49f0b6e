/*
 * Turns a List lookup into a one-argument Kotlin function that takes a boxed index. Every branch,
 * from case 1 to case 28 and the default that also catches 0, converts the argument with
 * Number.intValue, calls items.get with it and returns null, so the variant never changes the
 * behavior. The lookup's only observable effect is that List.get throws for an index outside 0 to
 * size minus one; the element itself is not returned.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    /**
     * Only picks a switch branch in invoke; since all branches are identical, any int value gives
     * the same outcome.
     */
    public final int variant;
    
    /**
     * The constructor never sets this field, so it must be assigned before invoke, or items.get
     * throws NullPointerException.
     */
    public List items;

    public ListItemGetter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object index) {
        switch (variant) {
            default: {
                // intValue truncates non-integral numbers toward zero, so a Double 2.9 becomes
                // index 2. A Long beyond the int range keeps only its low 32 bits before the
                // bounds check in get. A non-Number argument fails the cast with
                // ClassCastException, and null throws NullPointerException.
                int i = ((Number) index).intValue();
                // With items of size 3, index 3 throws IndexOutOfBoundsException under the
                // List.get contract, while indexes 0 to 2 pass and invoke returns null.
                items.get(i);
                return null;
            }
            case 1: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 2: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 3: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 4: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 5: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 6: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 7: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 8: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 9: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 10: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 11: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 12: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 13: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 14: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 15: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 16: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 17: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 18: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 19: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 20: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 21: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 22: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 23: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 24: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 25: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 26: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 27: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
            case 28: {
                int i = ((Number) index).intValue();
                items.get(i);
                return null;
            }
        }
    }
}
