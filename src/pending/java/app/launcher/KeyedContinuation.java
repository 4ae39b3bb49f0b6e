/*
 * Suspension state for FeedRepository.addFeed that also carries a key string; on resume it flags
 * label and calls addFeed with a null first argument and itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	public final FeedRepository owner;

	public String key;

	public KeyedContinuation(FeedRepository feedRepository, ContinuationImpl completion) {
		super(completion);
		this.owner = feedRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.addFeed(null, this);
	}
}
