/*
 * Continuation for CompanionRowItem.fetch. It stores the resume result and step label and calls
 * fetch again with itself once resumed.
 */
package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;
   public final CompanionRowItem owner;

   public FetchContinuation3(CompanionRowItem owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label tells fetch to continue from the saved step.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetch(this);
   }
}
