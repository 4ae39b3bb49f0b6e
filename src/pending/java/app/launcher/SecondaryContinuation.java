/*
 * Suspension state for PositionedLambda.layout: on resume it keeps the new value in result, sets
 * the sign bit of label, and calls layout with two null arguments and itself.
 */
package app.launcher;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondaryContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	/**
	 * The lambda whose layout call is re-entered; set once by the constructor.
	 */
	public final PositionedLambda owner;

	public SecondaryContinuation(PositionedLambda positionedLambda, ContinuationImpl completion) {
		super(completion);
		this.owner = positionedLambda;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		Object r = owner.layout(null, null, this);
		if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
		// Only a finished value is wrapped via Result.constructor_impl; the suspension marker goes back
		// unchanged.
		return Result.constructor_impl(r);
	}
}
