/*
 * Runs the onError callback on each Media3 player error and does not pass the exception on.
 */
package app.playback;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import kotlin.jvm.functions.Function0;

public final class PlayerErrorListener implements Player.Listener {
    public Function0 onError;

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        // Throws NullPointerException on a null exception before onError is reached.
        playbackException.getClass();
        onError.invoke();
    }
}
