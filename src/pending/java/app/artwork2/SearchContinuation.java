/*
 * Continuation for ArtworkType.search. Resuming stores the outcome, sets label's sign bit and
 * re-enters search with five null arguments and this object, passing the suspended marker through
 * and boxing any other value as a kotlin.Result.
 */
package app.artwork2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SearchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ArtworkType artworkType;

   public SearchContinuation(ArtworkType artworkType, Continuation completion) {
      super(completion);
      this.artworkType = artworkType;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.artworkType.search(null, null, null, null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Result.box_impl(outcome);
      }
   }
}
