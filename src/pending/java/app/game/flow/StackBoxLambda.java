/*
 * Restarts one of two composables taking a game and the stage controller. Kind 0 reruns
 * GameActionsDeckKt.hideGameRow, and any other kind reruns GameActionsDeckKt.gameSetupRows. The
 * fields are filled before the lambda is registered and are read on each invoke.
 */
package app.game.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.JarnLibraryGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StackBoxLambda implements Function2 {

  /**
   * 0 selects hideGameRow; every other value selects gameSetupRows.
   */
  public final int kind;

  public JarnLibraryGame game;

  public JarnStageController viewModel;

  /**
   * The caller's original mask. invoke sets bit 1 in it, so the rerun happens even when game and
   * controller are unchanged.
   */
  public int changed;

  public StackBoxLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object force) {
    switch (kind) {
      case 0:
        {
          JarnLibraryGame gameRef = game;
          JarnStageController controller = viewModel;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          GameActionsDeckKt.hideGameRow(
              gameRef,
              controller,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      default:
        {
          JarnLibraryGame gameRef = game;
          JarnStageController controller = viewModel;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          GameActionsDeckKt.gameSetupRows(
              gameRef,
              controller,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
