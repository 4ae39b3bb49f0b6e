/*
 * Continuation for SafeCall.runSafely. It carries the input, the result and the step label across
 * a suspension, then calls runSafely again with itself.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
   public Object input;
   public Object result;
   public int label;
   public final SafeCall owner;

   public ValidateContinuation(SafeCall owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks this call as a resumption of runSafely.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runSafely(null, null, this);
   }
}
