/*
 * Click handler for an app option. Kind 0 records the option as the game's emulator through
 * selectEmulator. Any other kind starts the game with the option's package name through
 * launchWithUserAgent and a new BackgroundTask.
 */
package app.game.flow;

import app.emulator.BackgroundTask;

import app.library5.JarnLibraryGame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {

  public final int kind;

  public JarnStageController viewModel;

  public JarnLibraryGame game;

  public JarnAppOption state;

  public LaunchAction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    Unit result = Unit.INSTANCE;
    switch (kind) {
      case 0:
        {
          viewModel.selectEmulator(
              game, new EmulatorOption(state.getPackageName(), state.getLabel(), null, null));
          break;
        }
      default:
        {
          JarnStageController controller = viewModel;
          JarnLibraryGame gameRef = game;
          String packageName = state.getPackageName();
          controller.launchWithUserAgent(
              gameRef, new BackgroundTask(controller, packageName, gameRef, null, 15));
          break;
        }
    }
    return result;
  }
}
