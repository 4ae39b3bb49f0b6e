/*
 * Value holder for the count of items the placer could not seat, with equality and hashing on that
 * count alone.
 */
package app.canvas;

import app.nodes.ComposeHelpers;

/**
 * The placer's verdict: how many items found no seat.
 */
public final class DidNotFitResult {
  /**
   * The only field that equals compares and hashCode hashes.
   */
  public int count;

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DidNotFitResult)) return false;
    DidNotFitResult that = (DidNotFitResult) other;
    if (count != that.count) return false;
    return true;
  }

  @Override public int hashCode() {
    return Integer.hashCode(count);
  }

  @Override public String toString() {
    return ComposeHelpers.concat(count, "SomeDidNotFit(count=", ")");
  }
}
