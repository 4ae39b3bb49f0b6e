/*
 * Immutable record of a File, a numeric source id and a system id; equals requires all three to
 * match, with sourceId compared as a plain long.
 */
package app.esde;

import java.io.File;

/**
 * One `gamelist.xml` file staged for import.
 */
public final class GamelistJob {
   public final File file;
   public final long sourceId;
   public final String systemId;


   public GamelistJob(File file, long sourceId, String systemId) {
      this.file = file;
      this.sourceId = sourceId;
      this.systemId = systemId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         return other instanceof GamelistJob && this.file.equals(((GamelistJob)other).file) &&
            this.sourceId == ((GamelistJob)other).sourceId &&
            this.systemId.equals(((GamelistJob)other).systemId);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = file.hashCode();
      // Long.hashCode XORs the high and low 32 bits, e.g. 4294967296 hashes to 1, the same as 1.
      result = (result * 31 + Long.hashCode(sourceId)) * 31;
      return systemId.hashCode() + result;
   }

   @Override
   public final String toString() {
      File file = this.file;
      long sourceId = this.sourceId;
      String systemId = this.systemId;
      return "GamelistJob(file=" + file + ", sourceId=" + sourceId + ", systemId=" + systemId + ")";
   }
}
