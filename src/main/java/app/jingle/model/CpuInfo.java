/*
 * Mutable pair of long counters, total and idle, with value equality, a matching hash and a string
 * form.
 */
package app.jingle.model;

public final class CpuInfo {
   public long total;
   public long idle;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CpuInfo)) {
         return false;
      } else {
         CpuInfo info = (CpuInfo)other;
         if (this.total != info.total) {
            return false;
         } else {
            return this.idle == info.idle;
         }
      }
   }

   @Override
   public int hashCode() {
      // Classic 31-multiplier hash: for total 2 and idle 5, Long.hashCode gives 2 and 5, so the
      // result is 2*31+5 = 67.
      return Long.hashCode(this.idle) + Long.hashCode(this.total) * 31;
   }

   @Override
   public String toString() {
      long total = this.total;
      long idle = this.idle;
      StringBuilder builder = new StringBuilder("CpuInfo(total=");
      builder.append(total);
      builder.append(", idle=");
      builder.append(idle);
      builder.append(")");
      return builder.toString();
   }
}
