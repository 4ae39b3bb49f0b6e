/*
 * Suspension state for FeedRepository.refreshFeed; it flags a field named state rather than label,
 * keeps label, owner and step as separate fields, and re-enters through owner2.
 */
package app.launcher;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {

	public Object result;
	public int state;

	public final FeedRepository owner2;

	public String key;
	public FeedRepository owner;
	public FeedRefreshState step;
	public int label;

	public NamedContinuation(FeedRepository feedRepository, ContinuationImpl completion) {
		super(completion);
		this.owner2 = feedRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		state |= Integer.MIN_VALUE;
		Object r = owner2.refreshFeed(null, this);
		// A finished value is boxed with Result.constructor_impl, while the suspension marker is
		// returned as is so the caller still sees the suspension.
		if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
		return Result.constructor_impl(r);
	}
}
