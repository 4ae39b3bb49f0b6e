/*
 * Resumes MappingCollector.emit: each resumption stores the result, marks label's sign bit and
 * calls emit again with a null value and this continuation, returning whatever emit returns.
 */
package app.pritenex;

import app.decode.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
  public final MappingCollector collector;
  public int label;
  public Object result;

  public EmitContinuation(MappingCollector mappingCollector, Continuation completion) {
    super(completion);
    this.collector = mappingCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object emitResult = this.collector.emit((Object) null, this);
    return emitResult;
  }
}
