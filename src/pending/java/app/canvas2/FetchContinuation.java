/*
 * Suspension state for the static CanvasRepository.ensureCanvasFolder, holding only the resumed
 * value and label; invokeSuspend re-enters that method with this object so it continues from
 * label.
 */
package app.canvas2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CanvasRepository owner;

   public FetchContinuation(CanvasRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return CanvasRepository.ensureCanvasFolder(this.owner, 0, null, this);
   }
}
