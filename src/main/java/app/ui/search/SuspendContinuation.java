package app.ui.search;

import app.ui.VisibilityFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public final VisibilityFlowCollector flow;
   public Object result;
   public int label;

   public SuspendContinuation(VisibilityFlowCollector flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells hideAfterDelay that it is being resumed, not started afresh.
      this.label |= Integer.MIN_VALUE;
      return this.flow.hideAfterDelay(this);
   }
}
