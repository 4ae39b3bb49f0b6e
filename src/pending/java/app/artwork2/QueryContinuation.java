/*
 * Continuation for ArtworkType.query. Resuming stores the outcome, sets label's sign bit and
 * re-enters query with two null arguments and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class QueryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ArtworkType artworkType;

   public QueryContinuation(ArtworkType artworkType, Continuation completion) {
      super(completion);
      this.artworkType = artworkType;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.artworkType.query(null, null, this);
   }
}
