/*
 * Coroutine frame for DataStoreMapper.emit. On resumption it stores the result, sets label's top
 * bit so emit can recognise a resumed call, and calls emit again with a null value and this frame.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DataStoreMapper mapper;

    public ZEmitContinuation(DataStoreMapper dataStoreMapper, Continuation continuation) {
        super(continuation);
        this.mapper = dataStoreMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
