/*
 * Mutable event carrying a video path, audio and overlay flags and a VideoScaleMode, with value
 * equality, a matching hash and a string form.
 */
package app.jingle.model;

import app.nodes.ComposeHelpers;
import app.prefs.VideoScaleMode;

public final class VideoLaunchEvent {
   public String videoPath;
   public boolean audioEnabled;
   public VideoScaleMode scaleMode;
   public boolean overlayEnabled;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VideoLaunchEvent) {
            VideoLaunchEvent event = (VideoLaunchEvent)other;
            // videoPath is compared with equals and must be non-null on this side; scaleMode is
            // compared by identity.
            if (!this.videoPath.equals(event.videoPath) || this.audioEnabled != event.audioEnabled || this.scaleMode != event.scaleMode || this.overlayEnabled != event.overlayEnabled) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Takes videoPath's hash times 31, mixes in audioEnabled through combineBooleanHash, adds
      // scaleMode's hash, multiplies by 31 and adds overlayEnabled's hash, so every field equals
      // checks contributes.
      return Boolean.hashCode(this.overlayEnabled)
         + (this.scaleMode.hashCode()
               + ComposeHelpers.combineBooleanHash(this.videoPath.hashCode() * 31, 31, this.audioEnabled))
            * 31;
   }

   @Override
   public String toString() {
      // Fields are copied to locals, then appended in declaration order under their own names.
      String videoPath = this.videoPath;
      boolean audioEnabled = this.audioEnabled;
      VideoScaleMode scaleMode = this.scaleMode;
      boolean overlayEnabled = this.overlayEnabled;
      StringBuilder builder = new StringBuilder("VideoLaunchEvent(videoPath=");
      builder.append(videoPath);
      builder.append(", audioEnabled=");
      builder.append(audioEnabled);
      builder.append(", scaleMode=");
      builder.append(scaleMode);
      builder.append(", overlayEnabled=");
      builder.append(overlayEnabled);
      builder.append(")");
      return builder.toString();
   }
}
