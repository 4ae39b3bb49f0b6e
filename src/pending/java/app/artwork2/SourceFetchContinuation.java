/*
 * Continuation for ScraperSource.fetch. Resuming stores the outcome, sets the sign bit of label
 * and re-enters fetch with three null arguments and this object.
 */
package app.artwork2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SourceFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ScraperSource scraperSource;

   public SourceFetchContinuation(ScraperSource scraperSource, Continuation completion) {
      super(completion);
      this.scraperSource = scraperSource;
   }

   /**
    * The suspended marker passes through as is; any other value from fetch goes through Result.box_impl.
    */
   public final Object invokeSuspend(Object result) {
      // result keeps whatever value or failure the suspended fetch was resumed with, before fetch
      // is entered again.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.scraperSource.fetch(null, null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Result.box_impl(outcome);
      }
   }
}
