/*
 * Immutable value pairing a system folder name with an ArtKind, with equality and hashing built
 * from both fields so it can act as a map or set key.
 */
package app.artwork;

import app.launcher2.ArtKind;

public final class ResolveKey {
   public final String systemFolder;
   public final ArtKind kind;

   public ResolveKey(String systemFolder, ArtKind kind) {
      // Only kind is checked here. A null systemFolder is accepted, but equals and hashCode then
      // throw NullPointerException when they dereference it.
      kind.getClass();
      this.systemFolder = systemFolder;
      this.kind = kind;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ResolveKey) {
            ResolveKey key = (ResolveKey)other;
            if (!this.systemFolder.equals(key.systemFolder) || this.kind != key.kind) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Hash is systemFolder's hash times 31 plus kind's hash, so two keys that are equal under
      // equals always hash alike.
      return this.kind.hashCode() + this.systemFolder.hashCode() * 31;
   }

   public final String toString() {
      String systemFolder = this.systemFolder;
      ArtKind kind = this.kind;
      StringBuilder builder = new StringBuilder("ResolveKey(systemFolder=");
      builder.append(systemFolder);
      builder.append(", kind=");
      builder.append(kind);
      builder.append(")");
      return builder.toString();
   }
}
