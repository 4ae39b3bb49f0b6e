/*
 * Mutable record of four quota numbers: a thread cap, a per-minute cap, requests made today and a
 * per-day cap. Equality, hashing and toString are built from all four fields.
 */
package app.artwork2;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;

public final class UserQuota {
   /**
    * All four are plain public ints that default to 0 until a caller assigns them.
    */
   public int maxThreads;
   public int maxRequestsPerMin;
   public int requestsToday;
   public int maxRequestsPerDay;

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserQuota)) {
         return false;
      } else {
         UserQuota quota = (UserQuota)other;
         if (this.maxThreads != quota.maxThreads) {
            return false;
         } else if (this.maxRequestsPerMin != quota.maxRequestsPerMin) {
            return false;
         } else if (this.requestsToday != quota.requestsToday) {
            return false;
         } else {
            return this.maxRequestsPerDay == quota.maxRequestsPerDay;
         }
      }
   }

   public final int hashCode() {
      // Starts from maxThreads' hash times 31, folds in maxRequestsPerMin and then requestsToday
      // through combineIntHash with 31, and adds maxRequestsPerDay's hash last. Integer.hashCode
      // returns the int itself, so maxThreads 4 contributes 124 before folding.
      return Integer.hashCode(this.maxRequestsPerDay) + LayoutModifiers.combineIntHash(this.requestsToday, LayoutModifiers.combineIntHash(this.maxRequestsPerMin, Integer.hashCode(this.maxThreads) * 31, 31), 31);
   }

   public final String toString() {
      int maxThreads = this.maxThreads;
      int maxRequestsPerMin = this.maxRequestsPerMin;
      int requestsToday = this.requestsToday;
      int maxRequestsPerDay = this.maxRequestsPerDay;
      // newBuilderWithInts produces the opening from its five arguments. The last two fields are
      // appended here.
      StringBuilder builder = ComposeHelpers.newBuilderWithInts("UserQuota(maxThreads=", maxThreads, ", maxRequestsPerMin=", maxRequestsPerMin, ", requestsToday=");
      builder.append(requestsToday);
      builder.append(", maxRequestsPerDay=");
      builder.append(maxRequestsPerDay);
      builder.append(")");
      return builder.toString();
   }
}
