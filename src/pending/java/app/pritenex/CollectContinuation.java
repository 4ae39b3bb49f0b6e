/*
 * Resumes PriteNexViewModel.collect: it keeps the owner, the last result and a label, and on
 * resumption marks label's sign bit and calls collect again with itself.
 */
package app.pritenex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
  public final PriteNexViewModel owner;
  public Object result;

  public int label;

  public CollectContinuation(PriteNexViewModel priteNexViewModel, ContinuationImpl completion) {
    super(completion);
    this.owner = priteNexViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return PriteNexViewModel.collect(this.owner, this);
  }
}
