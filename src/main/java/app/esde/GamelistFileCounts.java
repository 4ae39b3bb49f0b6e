/*
 * Immutable set of three int counters; equals compares them in declaration order and stops at the
 * first difference.
 */
package app.esde;

public final class GamelistFileCounts {

   public final int gamesUpdated;
   public final int favoritesAdded;
   public final int tallaRaUpdated;


   public GamelistFileCounts(int gamesUpdated, int favoritesAdded, int tallaRaUpdated) {
      this.gamesUpdated = gamesUpdated;
      this.favoritesAdded = favoritesAdded;
      this.tallaRaUpdated = tallaRaUpdated;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GamelistFileCounts)) {
         return false;
      } else {
         if (this.gamesUpdated != ((GamelistFileCounts)other).gamesUpdated) {
            return false;
         } else if (this.favoritesAdded != ((GamelistFileCounts)other).favoritesAdded) {
            return false;
         } else {
            return this.tallaRaUpdated == ((GamelistFileCounts)other).tallaRaUpdated;
         }
      }
   }

   @Override
   public final int hashCode() {
      // E.g. counters 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026; Integer.hashCode returns the value
      // itself, so other triples can collide, such as 0, 33 and 3.
      return Integer.hashCode(this.tallaRaUpdated)
         + (Integer.hashCode(this.gamesUpdated) * 31 + Integer.hashCode(this.favoritesAdded)) * 31;
   }

   @Override
   public final String toString() {
      int gamesUpdated = this.gamesUpdated;
      int favoritesAdded = this.favoritesAdded;
      int tallaRaUpdated = this.tallaRaUpdated;
      return new StringBuilder("GamelistFileCounts(gamesUpdated=").append(gamesUpdated).append(", favoritesAdded=").append(favoritesAdded).append(", tallaRaUpdated=")
         .append(tallaRaUpdated).append(")")
         .toString();
   }
}
