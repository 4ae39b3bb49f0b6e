/*
 * Continuation for CompanionRowItem.load. It holds the key, the FeedRefresher request, the result
 * and the step label while suspended, then re-enters load with itself.
 */
package app.actions;

import app.launcher4.FeedRefresher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public String key;
   public FeedRefresher request;
   public Object result;
   public int label;
   public final CompanionRowItem owner;

   public LoadContinuation(CompanionRowItem owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label tells load that it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}
