package app.ui.search;

import app.ui.VisibilityFlowCollector;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends bc.c_2 {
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
