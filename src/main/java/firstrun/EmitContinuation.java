/*
 * A continuation for a suspending MappingCollector.emit call: when resumed it keeps the result,
 * sets the sign bit of label and calls emit again, passing itself to continue.
 */
package firstrun;

import app.decode.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final MappingCollector collector;

  public EmitContinuation(MappingCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
