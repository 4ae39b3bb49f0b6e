package app.canvas2;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for LauncherRepository.removePage, which is called on the owner kept here;
 * index holds the page index.
 */
public final class IndexedContinuation extends ContinuationImpl {
   public int index;
   public Object result;
   public int label;
   public final LauncherRepository owner;

   public IndexedContinuation(LauncherRepository owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.removePage(0, this);
   }
}
