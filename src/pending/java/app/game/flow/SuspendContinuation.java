/*
 * Continuation frame for the suspending LaunchController.resolveCore. It saves the resumed result,
 * marks itself as resumed and re-enters resolveCore with itself.
 */
package app.game.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

  public final LaunchController owner;

  public GameRef viewModel;

  public Object result;

  public int label;

  public SuspendContinuation(LaunchController owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The top bit of label tells resolveCore that this frame is resuming, so it continues from the
    // saved label.
    label |= 0x80000000;
    return LaunchController.resolveCore(owner, null, null, this);
  }
}
