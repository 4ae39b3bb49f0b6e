/*
 * Holds a list with a position into it, plus a handler, flag, payload and character carried
 * alongside.
 */
package app.library5;

import java.util.List;

public final class ListCursor {
    public List items;
    public int index;
    public kotlin.jvm.functions.Function1 handler;
    public boolean active;
    public Object payload;
    public Character character;

    public final Lane getCurrentItem() {
        // Casts the element at index to Lane; an index outside the list throws.
        return (Lane) items.get(index);
    }
}
