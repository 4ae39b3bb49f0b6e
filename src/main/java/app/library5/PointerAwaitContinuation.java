package app.library5;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PointerAwaitContinuation extends ContinuationImpl {
   public AwaitPointerEventScope scope;
   public PointerInputChange change;
   public float offset;
   public Object result;
   public int label;

   public PointerAwaitContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resume, so awaitUpWithinSlop continues from the state held
      // here instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return NowVideoVisibility.awaitUpWithinSlop(null, null, 0.0F, this);
   }
}
