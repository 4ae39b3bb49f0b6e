/*
 * Mutable holder of a systemId, an esdeSystem name, a label and an ArrayList of games; equals
 * compares all four, so every field must be non-null first, and games must match element by
 * element in order.
 */
package app.esde;

import java.util.ArrayList;

public final class EsdeSystemAltEmulator {
   public String systemId;
   public String esdeSystem;
   public String label;
   public ArrayList games;


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EsdeSystemAltEmulator) {
            return this.systemId.equals(((EsdeSystemAltEmulator)other).systemId) &&
               this.esdeSystem.equals(((EsdeSystemAltEmulator)other).esdeSystem) &&
               this.label.equals(((EsdeSystemAltEmulator)other).label) &&
               this.games.equals(((EsdeSystemAltEmulator)other).games);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // E.g. field hashes 1, 2, 3 and 4 give 1, then (31 + 2)*31 = 1023, then (1023 + 3)*31 =
      // 31806, then 31810; larger values wrap silently in int.
      int result = this.systemId.hashCode();
      result = (result * 31 + this.esdeSystem.hashCode()) * 31;
      result = (result + this.label.hashCode()) * 31;
      return this.games.hashCode() + result;
   }

   @Override
   public final String toString() {
      String systemId = this.systemId;
      String esdeSystem = this.esdeSystem;
      String label = this.label;
      ArrayList games = this.games;
      return new StringBuilder("EsdeSystemAltEmulator(systemId=").append(systemId).append(", esdeSystem=").append(esdeSystem).append(", label=")
         .append(label).append(", games=").append(games).append(")").toString();
   }
}
