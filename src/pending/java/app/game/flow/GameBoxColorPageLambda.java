/*
 * Reruns LaunchScreens.GameBoxColorPage with the stored game, focus requester and original flags.
 * GameBoxColorPage registers kind 0 when it has no color store, kind 1 when it has no box color
 * state and kind 2 at its normal end. Every branch of invoke makes the same call, so the restart
 * works the same whichever exit registered it.
 */
package app.game.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.library5.JarnLibraryGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GameBoxColorPageLambda implements Function2 {

  public final int kind;

  public JarnLibraryGame game;

  public FocusRequester requester;

  /**
   * Holds the flags passed into GameBoxColorPage, not the widened local changed value, so the
   * restarted call works out again which arguments changed.
   */
  public int changed;

  public GameBoxColorPageLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object force) {
    switch (kind) {
      case 0:
        {
          JarnLibraryGame gameRef = game;
          FocusRequester focusRequester = requester;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          // Setting bit 1 forces the rerun past shouldExecute, even when game and requester would
          // compare as unchanged.
          LaunchScreens.GameBoxColorPage(
              gameRef,
              focusRequester,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      case 1:
        {
          JarnLibraryGame gameRef = game;
          FocusRequester focusRequester = requester;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          LaunchScreens.GameBoxColorPage(
              gameRef,
              focusRequester,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      default:
        {
          JarnLibraryGame gameRef = game;
          FocusRequester focusRequester = requester;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          LaunchScreens.GameBoxColorPage(
              gameRef,
              focusRequester,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
