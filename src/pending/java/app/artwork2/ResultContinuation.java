/*
 * Continuation for ArtworkRepository.cancelFetch. Resuming calls cancelFetch again with this
 * object as its only argument.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ArtworkRepository repository;

   public ResultContinuation(ArtworkRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   public final Object invokeSuspend(Object result) {
      // result holds the value or failure the suspended call was resumed with.
      this.result = result;
      // the sign bit marks a call resumed through this continuation
      this.label |= Integer.MIN_VALUE;
      return this.repository.cancelFetch(this);
   }
}
