/*
 * Holds the locals of WidgetRestorer.restore while it is suspended: the list, the iterator and
 * current record, the index and the count. restore can then pick up where it stopped. The fields
 * are read and written by restore itself.
 */
package app.home;

import app.records.RecordList;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of WidgetRestorer.restore.
public final class SuspendContinuation extends ContinuationImpl {

    public final WidgetRestorer restorer;
    public Object result;
    public int label;
    public List list;
    public WidgetViewModel viewModel;
    public Iterator iterator;
    public RecordList record;
    public int index;
    public int count;

    public SuspendContinuation(WidgetRestorer restorer, Continuation continuation) {
        super(continuation);
        this.restorer = restorer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label keeps the resume point; setting the sign bit marks this call as a resumption, in
        // line with the usual Kotlin coroutine convention, before restore is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.restorer.restore(null, this);
    }
}
