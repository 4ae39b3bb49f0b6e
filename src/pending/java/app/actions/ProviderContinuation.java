package app.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LetterTab owner;

   public ProviderContinuation(LetterTab owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Resumes owner.provide with this object as its continuation.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label marks a resumption, not a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.provide(null, this);
   }
}
