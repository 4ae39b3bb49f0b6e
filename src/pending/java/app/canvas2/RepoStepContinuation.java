package app.canvas2;

/**
 * Resumption state for CanvasWidgetManager.loadWidgets; re-entry always targets the owner fixed at
 * construction.
 */
public final class RepoStepContinuation extends bc.c_2 {
   public Object result;
   public int label;
   public final CanvasWidgetManager owner;

   public RepoStepContinuation(CanvasWidgetManager owner, bc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.loadWidgets(this);
   }
}
