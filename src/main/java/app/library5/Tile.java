/*
 * Marker value identified by an integer index: it equals another Tile exactly when the indices
 * match, and its hash and text come from that index.
 */
package app.library5;

import app.nodes.ComposeHelpers;

public final class Tile implements ContentMarker {
  /**
   * Mutable, so changing it while the tile is in a hashed collection breaks lookup.
   */
  public int index;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Tile)) return false;
    final var other = (Tile) obj;
    if (this.index != other.index) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.index);
  }

  @Override
  public final String toString() {
    // The helper places the index between the two strings, giving text such as Tile(index=3).
    return ComposeHelpers.concatIntBetween(this.index, "Tile(index=", ")");
  }
}
