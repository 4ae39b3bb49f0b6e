/*
 * Holds the suspended state of a scroll call on a LazyGridState. invokeSuspend stores the resumed
 * result, sets the sign bit of label and calls scroll again with this object, so the call
 * continues from the saved label instead of starting over.
 */
package grid;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LayoutContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public MutatePriority mutex;
   public SuspendLambda iterator;
   public final LazyGridState owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.scroll(null, null, this);
   }

   public LayoutContinuation(LazyGridState LazyGridState, Continuation continuation) {
      super(continuation);
      this.owner = LazyGridState;
   }
}
