/*
 * Re-selects a media session whenever the platform's active-session list changes, by passing the
 * new list to NowPlayingController.selectSession. The one exception is a media3 controller that
 * has metadata and is playing; in that case the change is ignored.
 */
package app.launcher;

import android.media.session.MediaSessionManager;

import androidx.media3.session.MediaController;

import java.util.List;

public final class ActiveSessionsListener
implements MediaSessionManager.OnActiveSessionsChangedListener {

    public NowPlayingController viewModel;

    @Override
    public final void onActiveSessionsChanged(List list) {
        NowPlayingController nowPlayingController = this.viewModel;
        // Keep the current media3 session while it is actively playing.
        if (nowPlayingController.metadataFlow.getValue() != null && !nowPlayingController.usingPlatformSession) {
            MediaController mediaController = nowPlayingController.mediaController;
            if (mediaController != null && mediaController.isPlaying()) {
                return;
            }
        }
        // This runs when nothing is playing, no metadata exists, or the platform session is in
        // use.
        nowPlayingController.selectSession(list);
    }
}
