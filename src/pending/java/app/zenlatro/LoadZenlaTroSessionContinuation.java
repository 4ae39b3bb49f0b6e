package app.zenlatro;

import app.shell.util.ScreenHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the dialog state across suspension so loadZenlaTroSession can resume with it.
 */
public final class LoadZenlaTroSessionContinuation extends ContinuationImpl {
   public ZenlaTroDialogState state;
   public Object result;
   public int stateBits;

   public LoadZenlaTroSessionContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the suspended function.
      this.stateBits |= Integer.MIN_VALUE;
      // Null arguments are passed because the resumed function restores its inputs from fields.
      return ScreenHelpers.loadZenlaTroSession(null, null, this);
   }
}
