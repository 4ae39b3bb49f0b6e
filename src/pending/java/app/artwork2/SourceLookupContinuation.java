/*
 * Continuation for the static ScraperSource.lookup. Resuming stores the outcome, sets label's sign
 * bit and calls lookup with the captured source, two nulls and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SourceLookupContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScraperSource scraperSource;

   public SourceLookupContinuation(ScraperSource scraperSource, Continuation completion) {
      super(completion);
      this.scraperSource = scraperSource;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ScraperSource.lookup(this.scraperSource, null, null, this);
   }
}
