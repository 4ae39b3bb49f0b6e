/*
 * Continuation for a suspended removeItemsForPackage call: it holds a state word, the resumed
 * result, an index and a key, and re-enters that method with itself when resumed.
 */
package app.canvas3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
	
	public final CanvasViewModel owner;
	
	public int state;
	
	public Object result;
	
	public int index;
	
	public String key;
	
	public ScreenContinuation(CanvasViewModel owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		state |= Integer.MIN_VALUE;
		return owner.removeItemsForPackage(null, this);
	}
	
}
