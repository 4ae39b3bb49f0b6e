/*
 * Value object naming a game to launch. target is final and set only by the constructor to
 * LaunchTarget.INSTANCE, and toString reports emulatorChoice as null.
 */
package app.game.flow;

public final class JarnLaunchRequest {

  public final GameRef game;

  public final LaunchTarget target;

  public JarnLaunchRequest(GameRef game) {
    this.game = game;
    target = LaunchTarget.INSTANCE;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof JarnLaunchRequest)) {
      return false;
    }
    JarnLaunchRequest value = (JarnLaunchRequest) other;
    // game must be non-null, because both equals and hashCode call methods on it directly.
    if (!game.equals(value.game)) {
      return false;
    }
    if (!target.equals(value.target)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int code = game.hashCode();
    // Mixes the game's hash with a fixed constant. target is the same singleton in every instance,
    // so only game makes two hashes differ.
    return (code * 31 + 1480871833) * 31;
  }

  @Override
  public final String toString() {
    return "JarnLaunchRequest(game=" + game + ", target=" + target + ", emulatorChoice=null)";
  }
}
