/*
 * Suspension state for DataStoreMapper.emit: invokeSuspend saves the resume value in result, sets
 * the top bit of label, then calls emit again, passing a null value and itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {

	public Object result;
	public int label;

	public final DataStoreMapper owner;

	public EmitContinuation4(DataStoreMapper dataStoreMapper, Continuation completion) {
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
