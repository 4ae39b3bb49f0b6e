/*
 * Continuation for ArtworkType.fetchMedia. Resuming stores the outcome, sets label's sign bit and
 * re-enters fetchMedia with a null argument and this object.
 */
package app.artwork2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class MediaContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ArtworkType artworkType;

   public MediaContinuation(ArtworkType artworkType, Continuation completion) {
      super(completion);
      this.artworkType = artworkType;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption through this continuation. The other label
      // bits are kept as they were.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.artworkType.fetchMedia(null, this);
      // The suspended marker is passed through untouched; any other value goes through Result.box_impl
      // first.
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Result.box_impl(outcome);
      }
   }
}
