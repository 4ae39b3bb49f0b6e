/*
 * Holds six CompletableDeferred values and a handler built around the holder, all set up by the
 * no-argument constructor; failAll completes all six exceptionally with one exception. The int
 * constructor sets no fields, so every field stays null and getHandler returns null.
 */
package app.canvas;

import app.callbacks.HolderCallback;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferred;

public final class ChannelHolder
{
	public Object extra;
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;
	public Object callback;

	public ChannelHolder() {
		// A null parent Job leaves each deferred unattached, so no enclosing job completes or
		// cancels it.
		this.first = CompletableDeferredKt.CompletableDeferred((Job) null);
		this.second = CompletableDeferredKt.CompletableDeferred((Job) null);
		this.third = CompletableDeferredKt.CompletableDeferred((Job) null);
		this.fourth = CompletableDeferredKt.CompletableDeferred((Job) null);
		this.fifth = CompletableDeferredKt.CompletableDeferred((Job) null);
		this.sixth = CompletableDeferredKt.CompletableDeferred((Job) null);
		// The callback is created after all six deferreds exist, so it receives a holder whose
		// deferreds are already set.
		this.callback = new HolderCallback(this);
	}

	/**
	 * completeExceptionally has no effect on a deferred that is already complete, so earlier
	 * results are kept and only pending ones fail.
	 */
	public static final void failAll(ChannelHolder channelHolder, Exception exc) {
		((CompletableDeferred) channelHolder.first).completeExceptionally(exc);
		((CompletableDeferred) channelHolder.second).completeExceptionally(exc);
		((CompletableDeferred) channelHolder.third).completeExceptionally(exc);
		((CompletableDeferred) channelHolder.fourth).completeExceptionally(exc);
		((CompletableDeferred) channelHolder.fifth).completeExceptionally(exc);
		((CompletableDeferred) channelHolder.sixth).completeExceptionally(exc);
	}

	/**
	 * Returns the callback created in the constructor, cast to Function1.
	 */
	public Function1 getHandler() {
		return (Function1) this.callback;
	}

	public ChannelHolder(int i) {}
}
