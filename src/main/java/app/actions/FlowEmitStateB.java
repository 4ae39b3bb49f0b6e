/*
 * Continuation for MappingCollector.emit. It keeps the resume result and step label while
 * suspended, then calls emit again with itself.
 */
package app.actions;

import app.decode.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitStateB extends ContinuationImpl {
   public Object result;
   public int label;
   public final MappingCollector owner;

   public FlowEmitStateB(MappingCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label flags a resumption, so emit picks up at the saved step rather than
      // starting over.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
