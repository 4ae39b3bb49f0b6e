/*
 * Launch outcome saying that an emulator of the given kind still has to be chosen. equals and
 * hashCode look only at kind.
 */
package app.game.flow;

public final class NeedsEmulatorChoice implements LaunchChoice {

  public EmulatorKind kind;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NeedsEmulatorChoice)) {
      return false;
    }
    NeedsEmulatorChoice value = (NeedsEmulatorChoice) other;
    if (kind != value.kind) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // kind must be set before hashing; a null kind throws here, while equals treats two null kinds
    // as equal.
    return kind.hashCode();
  }

  @Override
  public final String toString() {
    return "NeedsEmulatorChoice(kind=" + kind + ")";
  }
}
