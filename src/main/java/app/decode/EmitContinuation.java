/*
 * Resumption frame for a suspended MappingCollector.emit call. When resumed, invokeSuspend stores
 * the resumed value in result, sets the sign bit of label and re-enters emit with this object.
 */
package app.decode;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final MappingCollector parent;
    public Object result;

    public EmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.parent = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.parent.emit(null, this);
    }
}
