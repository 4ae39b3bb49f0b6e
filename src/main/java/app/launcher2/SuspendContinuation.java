/*
 * Continuation object for the suspending swapWithDelay call on DecorLayerLookup: it stores the
 * value it is resumed with and re-enters that method, passing itself.
 */
package app.launcher2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
  public Object result;
  /**
   * Resume point of the state machine; the sign bit is set on each resume.
   */
  public int label;
  public final DecorLayerLookup stateMachine;

  public SuspendContinuation(DecorLayerLookup stateMachine, Continuation completion) {
    super(completion);
    this.stateMachine = stateMachine;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;

    // The sign bit tells the state machine that it is being resumed.
    int label = this.label;
    this.label = label | Integer.MIN_VALUE;
    return this.stateMachine.swapWithDelay(null, null, this);
  }
}
