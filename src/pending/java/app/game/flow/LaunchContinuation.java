/*
 * Continuation frame for the suspending JarnStageController.resolveSelection. It stores the result
 * it is resumed with and re-enters resolveSelection with itself as the continuation.
 */
package app.game.flow;

import app.library5.JarnLibraryGame;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchContinuation extends ContinuationImpl {

  public final JarnStageController owner;

  public GameRef viewModel;

  public JarnLibraryGame game;

  public Object result;

  public int label;

  public LaunchContinuation(JarnStageController owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit marks this frame as being resumed rather than new, so resolveSelection
    // continues from its saved label.
    label |= 0x80000000;
    return JarnStageController.resolveSelection(owner, null, this);
  }
}
