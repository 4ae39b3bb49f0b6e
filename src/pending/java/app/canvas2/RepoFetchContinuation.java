/*
 * Suspension state for CanvasWidgetManager.updateTopWidget, holding only the resumed value and
 * label; invokeSuspend calls updateTopWidget again with this object so it resumes from label.
 */
package app.canvas2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CanvasWidgetManager owner;

   public RepoFetchContinuation(CanvasWidgetManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.updateTopWidget(this);
   }
}
