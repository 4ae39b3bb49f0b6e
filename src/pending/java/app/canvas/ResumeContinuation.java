/*
 * Holds the result and label needed to resume AppUtils.awaitDragGesture. invokeSuspend stores the
 * result and calls back in, passing itself as the continuation.
 */
package app.canvas;

import app.esde2.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending {@code AppUtils.awaitDragGesture} call.
 */
public final class ResumeContinuation extends ContinuationImpl {
  public SelectionController owner;

  public Object result;

  public int label;

  @Override public final Object invokeSuspend(Object resultValue) {
    this.result = resultValue;
    // The top bit tells awaitDragGesture that it is resuming this object rather than starting
    // fresh.
    this.label |= Integer.MIN_VALUE;
    return AppUtils.awaitDragGesture(null, null, null, null, 0L, 0L, 0L, this);
  }

  public ResumeContinuation(Continuation completion) {
    super(completion);
  }
}
