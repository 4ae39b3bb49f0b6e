/*
 * Holds resumption state for DataStoreMapper.emit with the same layout as EmitContinuation.
 * invokeSuspend stores the resumed value in result and calls emit again with a null value and this
 * continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationTwo extends ContinuationImpl {
    public Object result;
    public int label;
    
    /**
     * The mapper whose emit this continuation resumes.
     */
    public final DataStoreMapper collector;
    
    public EmitContinuationTwo(DataStoreMapper dataStoreMapper, Continuation continuation) {
        super(continuation);
        this.collector = dataStoreMapper;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit().
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
