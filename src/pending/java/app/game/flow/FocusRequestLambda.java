/*
 * Restarts one of two composables that each take a game, the stage controller and a
 * FocusRequester. Kind 0 reruns GameActionsDeckKt.gameActionPicker, and any other kind reruns
 * FrontendUtils.GameScopePage. The fields are filled before the lambda is registered and are read
 * each time Compose invokes it.
 */
package app.game.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher.FrontendUtils;

import app.library5.JarnLibraryGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequestLambda implements Function2 {

  /**
   * 0 selects gameActionPicker; every other value selects GameScopePage.
   */
  public final int kind;

  public JarnLibraryGame game;

  public JarnStageController viewModel;

  public FocusRequester requester;

  /**
   * The mask from the first call. invoke ORs in 1, the Compose force bit, so the rerun runs even
   * when game, controller and requester are unchanged.
   */
  public int changed;

  public FocusRequestLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object force) {
    switch (kind) {
      case 0:
        {
          JarnLibraryGame gameRef = game;
          JarnStageController controller = viewModel;
          FocusRequester focusRequester = requester;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          GameActionsDeckKt.gameActionPicker(
              gameRef,
              controller,
              focusRequester,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
      default:
        {
          JarnLibraryGame gameRef = game;
          JarnStageController controller = viewModel;
          FocusRequester focusRequester = requester;
          int mask0 = changed;
          Composer composer1 = (Composer) composer;
          FrontendUtils.GameScopePage(
              gameRef,
              controller,
              focusRequester,
              composer1,
              RecomposeScopeImplKt.updateChangedFlags(mask0 | 1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
