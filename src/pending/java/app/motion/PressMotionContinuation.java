/*
 * Continuation for a suspended PageEnterKt.animatePageEnter call, with fields for two animated
 * value scopes, a progress value and a running flag; on resume it stores the result and re-enters
 * that function with itself.
 */
package app.motion;

import app.animation3.AnimatedValueScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PressMotionContinuation extends ContinuationImpl {
	
	public int label;
	
	public Object result;
	
	public AnimatedValueScope startState;
	
	public AnimatedValueScope endState;
	
	public float progress;
	
	public boolean running;
	
	public PressMotionContinuation(Continuation completion) {
		super(completion);
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return PageEnterKt.animatePageEnter(null, null, 0.0f, false, this);
	}
	
}
