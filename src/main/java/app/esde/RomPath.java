/*
 * Names a collection source by a folder plus a path inside it; equals needs both strings to match
 * and never equals an AbsolutePath, even for the same file, because the type must match.
 */
package app.esde;

public final class RomPath implements CollectionSource {

   public String folder;
   public String relativePath;


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RomPath) {
            return this.folder.equals(((RomPath)other).folder) &&
               this.relativePath.equals(((RomPath)other).relativePath);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.folder.hashCode() * 31;
      return this.relativePath.hashCode() + result;
   }

   @Override
   public final String toString() {
      String folder = this.folder;
      String relativePath = this.relativePath;
      return "RomPath(folder=" + folder + ", relativePath=" + relativePath + ")";
   }
}
