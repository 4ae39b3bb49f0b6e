/*
 * Suspension state for FeedRepository.refreshAllFeeds; its key, collections, iterator and two
 * counters persist on this object across suspensions, and invokeSuspend re-enters refreshAllFeeds
 * with itself after flagging label.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {

	public Object result;
	public int label;

	public final FeedRepository owner;

	public String key;

	public Collection items;
	public Iterator iterator;
	public Collection collection;
	public int count;
	public int index;

	public IteratorContinuation(FeedRepository feedRepository, ContinuationImpl completion) {
		super(completion);
		this.owner = feedRepository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.refreshAllFeeds(this);
	}
}
