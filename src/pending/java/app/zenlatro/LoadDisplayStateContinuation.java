package app.zenlatro;

import app.shell.util.ComposeUiHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDisplayStateContinuation extends ContinuationImpl {
   public boolean flag;
   public Object result;
   public int stateBits;

   /**
    * Holds the saved locals of loadDisplayState across suspension points.
    */
   public LoadDisplayStateContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the suspended function.
      this.stateBits |= Integer.MIN_VALUE;
      // Null arguments are passed because the resumed function reads its state from this object.
      return ComposeUiHelpers.loadDisplayState(null, this);
   }
}
