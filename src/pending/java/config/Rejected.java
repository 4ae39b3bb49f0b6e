/*
 * Failed backup-parse result that carries a FailureReason. Equality and hashing depend only on
 * that reason.
 */
package config;

import app.datahost.FailureReason;

public final class Rejected implements BackupParse {

   public FailureReason problem;

   public String toString() {
      return "Rejected(problem=" + this.problem + ')';
   }

   public int hashCode() {
      return this.problem.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Rejected)) {
            return false;
         } else {
            Rejected rejected = (Rejected)other;
            // Reasons are compared by identity (==), not with equals.
            return this.problem == rejected.problem;
         }
      } else {
         return true;
      }
   }
}
