/*
 * Sets the error flag on its PlayerState2 when the player reports a playback error; state has to
 * be assigned before the first error arrives.
 */
package app.actions;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlayerErrorListener implements Player.Listener {
   public PlayerState2 state;

   public final void onPlayerError(PlaybackException error) {
      this.state.hasError = true;
   }
}
