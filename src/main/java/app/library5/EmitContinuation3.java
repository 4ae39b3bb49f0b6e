/*
 * Suspension state for IdFilteringCollector.emit. On resume it stores the result, flags the label
 * and re-enters emit with itself as the continuation.
 */
package app.library5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationImpl {
   public Object result;
   public int label;
   public final IdFilteringCollector collector;

   public EmitContinuation3(IdFilteringCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells emit that this call is a resume of saved state rather than a fresh
      // start.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
