/*
 * Continuation for the suspending GridFocus.requestGridFocus. Its fields keep values across a
 * suspension, and resuming it re-enters that function.
 */
package app.library5;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FocusScrollContinuation extends ContinuationImpl {
  public LazyGridState gridState;
  public FocusRequester focusRequester;
  public int index;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Under Kotlin's suspend-function convention, setting the sign bit of label marks the call as
    // a resumption, so the function continues from its saved state.
    this.label |= Integer.MIN_VALUE;
    return GridFocus.requestGridFocus(null, 0, null, this);
  }

  public FocusScrollContinuation(Continuation $completion) {
    super($completion);
  }
}
