/*
 * Carries the suspended state of GameIdMergeKt.mergeMediaEntries across suspensions: a list, an
 * iterator, two maps, a long, two booleans, an int and the resume result.
 */
package app.library2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ImportContinuation extends ContinuationImpl {
    public GameIdMergeKt L$0;
    public ArrayList L$1;
    public Iterator L$2;
    public Map L$3;
    public Map L$4;
    public long J$0;
    public boolean Z$0;
    public boolean Z$1;
    public int I$0;
    public Object result;
    public final GameIdMergeKt this$0;
    public int label;

    public ImportContinuation(GameIdMergeKt gameIdMergeKt, Continuation continuation) {
        super(continuation);
        this.this$0 = gameIdMergeKt;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and mergeMediaEntries is then
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return GameIdMergeKt.mergeMediaEntries(this.this$0, 0L, null, null, false, false, this);
    }
}
