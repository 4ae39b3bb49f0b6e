package app.canvas2;

import app.decode.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption state for MappingCollector.emit; it takes a zb.c_2 completion, where most states here
 * take ContinuationImpl.
 */
public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MappingCollector collector;

   public EmitContinuation(MappingCollector collector, zb.c_2 completion) {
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
