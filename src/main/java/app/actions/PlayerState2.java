/*
 * Holds an ExoPlayer, its PlayerView and a playback-error flag, and reports the player's duration
 * in milliseconds.
 */
package app.actions;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import app.ui.compose2.RssSheetMarker;

public final class PlayerState2 implements RssSheetMarker {
   public ExoPlayer player;
   /**
    * volatile, so a write from the error listener is seen by readers on other threads.
    */
   public volatile boolean hasError;
   public PlayerView playerView;

   // Unknown (C.TIME_UNSET) and negative durations are reported as 0.
   public final long getDurationMs() {
      Long duration = this.player.getDuration();
      if (duration.longValue() == C.TIME_UNSET) {
         duration = null;
      }

      if (duration != null) {
         long value = duration;
         if (value < 0L) {
            return 0L;
         }
         // Example: a known duration of 5000 is returned as 5000.
         return value;
      }

      return 0L;
   }
}
