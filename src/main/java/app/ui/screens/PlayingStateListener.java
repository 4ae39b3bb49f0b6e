/*
 * Mirrors a media3 Player's is-playing changes into the Compose state isPlaying, which must be set
 * before the listener is registered.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class PlayingStateListener implements Player.Listener {
    public MutableState isPlaying;

    @Override
    public void onIsPlayingChanged(boolean playing) {
        isPlaying.setValue(playing);
    }
}
