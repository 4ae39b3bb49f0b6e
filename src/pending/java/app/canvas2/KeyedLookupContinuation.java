/*
 * Suspension state for CanvasRepository.copyImageToCanvas, keeping a key, a page number and a name
 * across suspends; invokeSuspend saves the resumed value and calls copyImageToCanvas again with
 * this object to continue at label.
 */
package app.canvas2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedLookupContinuation extends ContinuationImpl {
   public String key;
   public int page;
   public String name;
   public Object result;
   public int label;
   public final CanvasRepository owner;

   public KeyedLookupContinuation(CanvasRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.copyImageToCanvas(0, null, null, this);
   }
}
