/*
 * Continuation for the static ScraperSource.encodeQuery. Resuming stores the outcome, sets label's
 * sign bit and calls encodeQuery with the captured source, two null arguments and this object.
 */
package app.artwork2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;
import kotlin.coroutines.Continuation;

public final class SourceEncodeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScraperSource scraperSource;

   public SourceEncodeContinuation(ScraperSource scraperSource, Continuation completion) {
      super(completion);
      this.scraperSource = scraperSource;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ScraperSource.encodeQuery(this.scraperSource, null, null, this);
   }
}
