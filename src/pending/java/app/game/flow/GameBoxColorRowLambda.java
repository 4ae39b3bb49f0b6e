/*
 * Reruns LaunchScreens.GameBoxColorRow with the stored game, click handler and original flags.
 * GameBoxColorRow registers kind 0 when the row is hidden, kind 1 when there is no box color state
 * and kind 2 at its normal end. All branches make the same call, so kind does not change what
 * happens on a restart.
 */
package app.game.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.JarnLibraryGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GameBoxColorRowLambda implements Function2 {

  public final int kind;

  public JarnLibraryGame game;

  public Function0 onClick;

  /**
   * The caller's original flags, kept unwidened so the restarted call checks game and onClick
   * again itself.
   */
  public int changed;

  public GameBoxColorRowLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object force) {
    switch (kind) {
      case 0:
        {
          JarnLibraryGame gameRef = game;
          Function0 onClick = this.onClick;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          // ORing in 1 sets the force bit, so the row recomposes even when both arguments are
          // unchanged.
          LaunchScreens.GameBoxColorRow(
              gameRef,
              onClick,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      case 1:
        {
          JarnLibraryGame gameRef = game;
          Function0 onClick = this.onClick;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          LaunchScreens.GameBoxColorRow(
              gameRef,
              onClick,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      default:
        {
          JarnLibraryGame gameRef = game;
          Function0 onClick = this.onClick;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          LaunchScreens.GameBoxColorRow(
              gameRef,
              onClick,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
