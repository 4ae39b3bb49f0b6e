/*
 * Mutable marker value whose identity is its forward flag: two instances are equal exactly when
 * forward matches.
 */
package app.library5;

public final class Letter3 implements ContentMarker {
  public boolean forward;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Letter3)) return false;
    final var other = (Letter3) obj;
    if (this.forward != other.forward) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Changing forward while the object sits in a hash set or map changes this hash and strands
    // the entry.
    return Boolean.hashCode(this.forward);
  }

  @Override
  public final String toString() {
    // Prints Letter(forward=true) or Letter(forward=false).
    final var sb = new StringBuilder("Letter(forward=");
    sb.append(this.forward);
    sb.append(')');
    return sb.toString();
  }
}
