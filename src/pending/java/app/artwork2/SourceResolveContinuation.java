/*
 * Continuation for ScraperSource.resolve. Resuming stores the outcome, sets the sign bit of label
 * and re-enters resolve with a null argument and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceResolveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScraperSource scraperSource;

   public SourceResolveContinuation(ScraperSource scraperSource, Continuation completion) {
      super(completion);
      this.scraperSource = scraperSource;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.scraperSource.resolve(null, this);
   }
}
