/*
 * Suspension state for the static CanvasWidgetManager.findCanvas, keeping a key string across
 * suspends; invokeSuspend saves the resumed value and re-enters findCanvas with this object so it
 * resumes at label.
 */
package app.canvas2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyLoadContinuation extends ContinuationImpl {
   public String key;
   public Object result;
   public int label;
   public final CanvasWidgetManager owner;

   public KeyLoadContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return CanvasWidgetManager.findCanvas(this.owner, 0, null, this);
   }
}
