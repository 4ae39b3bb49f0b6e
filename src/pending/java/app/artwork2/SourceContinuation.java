/*
 * Continuation for ScraperSource.query. Resuming stores the outcome, sets the sign bit of label
 * and re-enters query with two null arguments and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScraperSource scraperSource;

   public SourceContinuation(ScraperSource scraperSource, Continuation completion) {
      super(completion);
      this.scraperSource = scraperSource;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.scraperSource.query(null, null, this);
   }
}
