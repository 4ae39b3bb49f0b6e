/*
 * Names a collection source by one full path; equals and hashCode use only path, which must be
 * non-null, so equal strings make interchangeable keys.
 */
package app.esde;

public final class AbsolutePath implements CollectionSource {

   public String path;


   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         return other instanceof AbsolutePath && this.path.equals(((AbsolutePath)other).path);
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.path.hashCode();
   }

   @Override
   public final String toString() {
      String path = this.path;
      return "Absolute(path=" + path + ")";
   }
}
