/*
 * Holds a list of GamelistJob entries and a list of notRecognised strings; equals compares both
 * lists element by element in order, so the same jobs reordered make an unequal plan.
 */
package app.esde;

import java.util.List;

public final class GamelistPlan {

   public List<GamelistJob> jobs;
   public List<String> notRecognised;


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         return other instanceof GamelistPlan &&
            this.jobs.equals(((GamelistPlan)other).jobs) &&
            this.notRecognised.equals(((GamelistPlan)other).notRecognised);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.jobs.hashCode() * 31;
      return this.notRecognised.hashCode() + result;
   }

   @Override
   public final String toString() {
      List jobs = this.jobs;
      List notRecognised = this.notRecognised;
      return "GamelistPlan(jobs=" + jobs + ", notRecognised=" + notRecognised + ")";
   }
}
