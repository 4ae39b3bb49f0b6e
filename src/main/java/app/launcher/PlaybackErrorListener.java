/*
 * Handles MediaPlayer errors for one of two players, and kind chooses which. Kind 0 moves an
 * AudioPlayer on to the next playlist track. Any other kind logs the error codes and posts a
 * MusicRunnable with code 0 to the MusicManager's handler. Returning true marks the error as
 * handled, so MediaPlayer does not also call the completion listener.
 */
package app.launcher;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import app.core2.MusicManager;
import app.core2.MusicRunnable;

import java.util.Collection;
import java.util.List;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    /**
     * Must be an AudioPlayer for kind 0 and a MusicManager otherwise, or the cast fails.
     */
    public Object target;
    public final int kind;

    public PlaybackErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AudioPlayer audioPlayer = (AudioPlayer) target;
                // Skip the failing track and prepare the next one
                if (!((Collection) audioPlayer.playlist).isEmpty()) {
                    // Wraps to 0 after the last track, so index 2 of 3 becomes 0.
                    audioPlayer.trackIndex = (audioPlayer.trackIndex + 1) % ((List) audioPlayer.playlist).size();
                    audioPlayer.playTrack((Uri) ((List) audioPlayer.playlist).get(audioPlayer.trackIndex));
                }
                return true;
            }
            default: {
                MusicManager manager = (MusicManager) target;
                Log.e("MusicManager", "MediaPlayer error: what=" + what + ", extra=" + extra);
                manager.handler.post(new MusicRunnable(0, manager));
                return true;
            }
        }
    }
}
