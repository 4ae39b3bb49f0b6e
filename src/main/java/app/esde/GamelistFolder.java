/*
 * Pairs a folder name with a File; equals needs both to match, and File.equals compares path text,
 * so relative and absolute Files for one place are unequal.
 */
package app.esde;

import java.io.File;

public final class GamelistFolder {

   public String folderName;
   public File file;


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GamelistFolder) {
            return this.folderName.equals(((GamelistFolder)other).folderName) &&
               this.file.equals(((GamelistFolder)other).file);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.folderName.hashCode() * 31;
      return this.file.hashCode() + result;
   }

   @Override
   public final String toString() {
      String folderName = this.folderName;
      File file = this.file;
      return "GamelistFolder(folderName=" + folderName + ", file=" + file + ")";
   }
}
