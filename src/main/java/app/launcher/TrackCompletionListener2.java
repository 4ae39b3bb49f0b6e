/*
 * Reacts to a MediaPlayer finishing, and kind chooses the handler. Kind 0 releases the
 * AudioPlayer's current player, promotes the preloaded nextPlayer and advances trackIndex with
 * wrap-around. It then prepares the following track unless the player is suspended. Any other kind
 * logs and posts a MusicRunnable with code 1 to the MusicManager's handler.
 */
package app.launcher;

import android.media.MediaPlayer;
import kotlin.ResultKt;
import android.util.Log;

import app.core2.MusicManager;
import app.core2.MusicRunnable;
import kotlin.Unit;

import java.util.Collection;
import java.util.List;
import kotlin.Result;

public final class TrackCompletionListener2 implements MediaPlayer.OnCompletionListener {
    /**
     * Must be an AudioPlayer for kind 0 and a MusicManager otherwise, or the cast fails.
     */
    public Object target;
    public final int kind;

    public TrackCompletionListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AudioPlayer audioPlayer = (AudioPlayer) target;
                MediaPlayer finished = audioPlayer.currentPlayer;
                if (finished != null) {
                    Object result;
                    // A failing release is caught and its Result discarded, so the handover below
                    // still runs.
                    try {
                        finished.release();
                        result = Unit.INSTANCE;
                    } catch (Throwable t) {
                        result = ResultKt.createFailure(t);
                    }
                    Result.constructor_impl(result);
                }
                // The preloaded player becomes the current one
                audioPlayer.currentPlayer = audioPlayer.nextPlayer;
                // Cleared so that nextPlayer no longer refers to the player that is now current.
                audioPlayer.nextPlayer = null;
                if (!((Collection) audioPlayer.playlist).isEmpty()) {
                    // For example, index 4 in a five-track list wraps to 0.
                    audioPlayer.trackIndex = (audioPlayer.trackIndex + 1) % ((List) audioPlayer.playlist).size();
                    // While suspended, nothing is prepared and nextPlayer stays null.
                    if (!audioPlayer.suspended) {
                        audioPlayer.prepareNext();
                    }
                    break;
                }
                break;
            default:
                MusicManager manager = (MusicManager) target;
                Log.d("MusicManager", "Track completed, playing next");
                manager.handler.post(new MusicRunnable(1, manager));
                break;
        }
    }
}
