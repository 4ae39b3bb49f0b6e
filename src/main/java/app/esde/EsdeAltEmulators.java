/*
 * Mutable holder of two lists and a count of games not in the library; equals compares both lists
 * element by element plus the count, so both lists must be non-null before equals or hashCode.
 */
package app.esde;

import java.util.List;

public final class EsdeAltEmulators {

   public List systems;
   public List games;
   public int gamesNotInLibrary;


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EsdeAltEmulators) {
            return this.systems.equals(((EsdeAltEmulators)other).systems) &&
               this.games.equals(((EsdeAltEmulators)other).games) &&
               this.gamesNotInLibrary == ((EsdeAltEmulators)other).gamesNotInLibrary;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // E.g. systems hashing to 1, games to 2 and a count of 3 give (2 + 1*31)*31 + 3 = 1026.
      int result = (this.games.hashCode() + this.systems.hashCode() * 31) * 31;
      return Integer.hashCode(this.gamesNotInLibrary) + result;
   }

   @Override
   public final String toString() {
      List systems = this.systems;
      List games = this.games;
      int gamesNotInLibrary = this.gamesNotInLibrary;
      StringBuilder builder = new StringBuilder("EsdeAltEmulators(systems=");
      builder.append(systems);
      builder.append(", games=");
      builder.append(games);
      builder.append(", gamesNotInLibrary=");
      builder.append(gamesNotInLibrary);
      builder.append(")");
      return builder.toString();
   }
}
