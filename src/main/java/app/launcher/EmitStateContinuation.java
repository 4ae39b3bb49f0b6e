/*
 * Holds resume state for a suspended DataStoreMapper.emit call; invokeSuspend records the value,
 * ORs the sign bit into label without touching its lower bits, and re-enters emit with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	public final DataStoreMapper owner;

	public EmitStateContinuation(DataStoreMapper dataStoreMapper, Continuation completion) {
		super(completion);
		this.owner = dataStoreMapper;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.emit(null, this);
	}
}
