/*
 * Keeps a suspended BitmapLoaderKt.createCollage call's locals, such as its iterator, collections
 * and counters, so the call can continue where it stopped.
 */
package app.library5;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LibraryCoverWallKey loader;
    public int step;
    public Context context;
    public LibraryCoverWallLayout store;
    public Iterator iterator;
    public Collection items;
    public Collection pending;
    public int pageIndex;
    public int count;
    public int total;

    public ContextLoadContinuation(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object v) {
        this.result = v;
        // The sign bit of label marks the call as a resumption; the saved state travels in this
        // object, so the other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return BitmapLoaderKt.createCollage(null, null, this);
    }
}
