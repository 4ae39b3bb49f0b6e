/*
 * Keeps an ExoPlayer in step with a lifecycle: playback resumes when the owner starts and pauses
 * when it stops. Every other event is ignored. Both caseIndex branches behave the same, and the
 * player field must be set before the first event arrives.
 */
package app.ui.search;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/**
 * Plays or pauses the player as the lifecycle changes.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final int caseIndex;
    public ExoPlayer player;

    public PlayerLifecycleObserver(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (caseIndex) {
            case 0: {
                ExoPlayer exoPlayer = this.player;
                switch (event) {
                    case ON_START:
                        exoPlayer.play();
                        break;
                    case ON_STOP:
                        exoPlayer.pause();
                        break;
                    // ON_PAUSE, ON_RESUME and the other events do nothing, so playback keeps
                    // running while the owner is only paused.
                    default:
                        break;
                }

                break;
            }
            default: {
                ExoPlayer exoPlayer = this.player;
                switch (event) {
                    case ON_START:
                        exoPlayer.play();
                        break;
                    case ON_STOP:
                        exoPlayer.pause();
                        break;
                    default:
                        break;
                }

                break;
            }
        }
    }
}
