/*
 * Suspension state for ImageLoader2.cacheUri: invokeSuspend stores the resume value, sets the sign
 * bit of label, and calls cacheUri again with two null arguments and itself.
 */
package app.launcher;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrimaryContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	/**
	 * Fixed at construction; every resume goes back into this loader's cacheUri.
	 */
	public final ImageLoader2 owner;

	public PrimaryContinuation(ImageLoader2 imageLoader, ContinuationImpl completion) {
		super(completion);
		this.owner = imageLoader;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		Object r = owner.cacheUri(null, null, this);
		if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
		// Only a finished value is wrapped via Result.constructor_impl; the suspension marker goes back
		// unchanged.
		return Result.constructor_impl(r);
	}
}
