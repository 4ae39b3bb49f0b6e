/*
 * Continuation for ThrottledTask.runThrottled, with fields for a block, a semaphore, two counters
 * and the resume outcome. Resuming stores the outcome, sets label's sign bit and re-enters
 * runThrottled with null and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Semaphore;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class HandlerContinuation extends ContinuationImpl {
   public Function1 block;
   public Semaphore lock;
   public int count;
   public int index;
   public Object result;
   public int label;
   public final ThrottledTask task;

   public HandlerContinuation(ThrottledTask task, Continuation completion) {
      super(completion);
      this.task = task;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.task.runThrottled(null, this);
   }
}
