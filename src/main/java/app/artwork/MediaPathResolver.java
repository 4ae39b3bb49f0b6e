/*
 * Builds an artwork directory from a root, a system folder and the ArtKind's own directoryName,
 * nesting it under downloaded_media when kind is 0.
 */
package app.artwork;

import app.launcher2.ArtKind;

import java.io.File;

public final class MediaPathResolver implements PathResolver {
   public final int kind;

   public MediaPathResolver(int kind) {
      this.kind = kind;
   }

   public final File resolve(File root, String systemFolder, ArtKind artKind) {
      int kind = this.kind;
      systemFolder.getClass();
      artKind.getClass();
      // Only 0 selects root/downloaded_media/systemFolder. Every other value, negatives included,
      // uses root/systemFolder directly.
      switch(kind) {
      case 0:
         return new File(new File(new File(root, "downloaded_media"), systemFolder), artKind.directoryName);
      default:
         return new File(new File(root, systemFolder), artKind.directoryName);
      }
   }
}
