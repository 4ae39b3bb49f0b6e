/*
 * Copies each change of the player's playing flag into playingState, which must be assigned before
 * the first callback.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class PlayerListener implements Player.Listener {
    public MutableState playingState;

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        playingState.setValue(isPlaying);
    }
}
