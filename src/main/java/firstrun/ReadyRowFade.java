/*
 * An immutable pair of fade timings whose equality and hash depend on both values.
 */
package firstrun;

import app.nodes.ComposeHelpers;

// Delay and duration of a Ready row's fade, in ms.
public final class ReadyRowFade {
  public final int delayMillis;

  public final int durationMillis;

  public ReadyRowFade(int delayMillis, int durationMillis) {
    this.delayMillis = delayMillis;
    this.durationMillis = durationMillis;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ReadyRowFade) {
        ReadyRowFade fade = (ReadyRowFade) other;
        // Equal only when both timings match; the same instance returns true at once.
        if (delayMillis == fade.delayMillis && durationMillis == fade.durationMillis) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the value itself, so (delay 100, duration 200) hashes to 100 * 31 +
    // 200 = 3300.
    int hash = Integer.hashCode(delayMillis) * 31;
    return Integer.hashCode(durationMillis) + hash;
  }

  @Override
  public final String toString() {
    return ComposeHelpers.concat("ReadyRowFade(delayMillis=", delayMillis, ", durationMillis=", durationMillis, ")");
  }
}
