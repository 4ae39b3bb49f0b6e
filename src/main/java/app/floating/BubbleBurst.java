/*
 * Holds an integer id with a raw list of parties, and gives both value equality and hashing over
 * the two fields, so bursts with the same id and equal party lists compare equal.
 */
package app.floating;

import java.util.ArrayList;
import java.util.List;

public final class BubbleBurst {
   public int id;
   public ArrayList parties;

   public final int getId() {
      return this.id;
   }

   public final List getParties() {
      return this.parties;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BubbleBurst)) {
         return false;
      } else {
         BubbleBurst burst = (BubbleBurst)other;
         if(this.id != burst.id) {
            return false;
         } else {
            // parties must be non-null here and in hashCode, since both call methods on it
            // directly.
            return this.parties.equals(burst.parties);
         }
      }
   }

   public int hashCode() {
      // Example: id 2 with an empty list gives 2 * 31 + 1 = 63.
      int result = Integer.hashCode(this.id);
      return result * 31 + this.parties.hashCode();
   }

   public String toString() {
      return "BubbleBurst(id=" + this.id + ", parties=" + this.parties + ')';
   }
}
