/*
 * Saves the suspended state of DataStoreMapper.emit between resumptions. result holds the value it
 * was resumed with and label holds its resume point. invokeSuspend re-enters emit with a null
 * value and this continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataStoreMapper collector;
    
    public EmitContinuation(DataStoreMapper dataStoreMapper, Continuation continuation) {
        super(continuation);
        this.collector = dataStoreMapper;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering emit().
        label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
