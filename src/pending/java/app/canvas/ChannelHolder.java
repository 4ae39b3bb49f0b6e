package app.canvas;

import app.callbacks.HolderCallback;
import kotlin.jvm.functions.Function1;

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

	/**
	 * Each of the six slots gets its own value. The callback keeps a reference back to this
	 * holder.
	 */
	public ChannelHolder() {
		this.first = uc.a0_2.a();
		this.second = uc.a0_2.a();
		this.third = uc.a0_2.a();
		this.fourth = uc.a0_2.a();
		this.fifth = uc.a0_2.a();
		this.sixth = uc.a0_2.a();
		this.callback = new HolderCallback(this);
	}

	/**
	 * Passes the same exception to all six slots, in field order.
	 */
	public static final void failAll(ChannelHolder channelHolder, Exception exc) {
		((uc.q_2) channelHolder.first).Y(exc);
		((uc.q_2) channelHolder.second).Y(exc);
		((uc.q_2) channelHolder.third).Y(exc);
		((uc.q_2) channelHolder.fourth).Y(exc);
		((uc.q_2) channelHolder.fifth).Y(exc);
		((uc.q_2) channelHolder.sixth).Y(exc);
	}

	public Function1 getHandler() {
		return (Function1) this.sixth;
	}

	/**
	 * This constructor leaves every field null, so failAll on such a holder throws
	 * NullPointerException.
	 */
	public ChannelHolder(int i) {}
}
