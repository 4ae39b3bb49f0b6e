/*
 * Continuation for ArtworkType.lookup. Resuming stores the outcome, sets the sign bit of label and
 * re-enters lookup with a null argument and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LookupContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ArtworkType artworkType;

   public LookupContinuation(ArtworkType artworkType, Continuation completion) {
      super(completion);
      this.artworkType = artworkType;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.artworkType.lookup(null, this);
   }
}
