/*
 * Suspension state for MappingCollector.emit with a plain Continuation completion; invokeSuspend
 * stores the resumed value and calls emit again with this object so the collector resumes at
 * label.
 */
package app.canvas2;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MappingCollector collector;

   public CollectorEmitContinuation(MappingCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
