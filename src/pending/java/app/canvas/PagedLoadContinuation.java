/*
 * Saves PageResolver.resolve's locals across suspensions, among them its iterator, index, limit
 * and partial collection. invokeSuspend records the resumed result, sets the top bit of label and
 * re-enters resolve with null and this object.
 */
package app.canvas;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.data.StoredEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for PageResolver.resolve.
public final class PagedLoadContinuation extends ContinuationImpl {

    public List items;
    public Map lookup;
    public Collection cursor;
    public Iterator remaining;
    public PageSource source;
    public String key;
    public StoredEntry entry;
    public Collection collected;
    public int limit;
    public int index;
    public Object result;
    public int label;
    public final PageResolver owner;

    public PagedLoadContinuation(PageResolver owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.resolve(null, this);
    }
}
