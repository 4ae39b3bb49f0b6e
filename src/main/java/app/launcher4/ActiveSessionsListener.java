/*
 * Passes each new list of active media sessions to the owning PlayerController's selectSession,
 * except while no system session is followed, a title is shown and the media3 controller reports
 * playing.
 */
package app.launcher4;

import android.media.session.MediaSessionManager;

import androidx.media3.session.MediaController;

import java.util.List;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public PlayerController owner;

    @Override // android.media.session.MediaSessionManager.OnActiveSessionsChangedListener
    public final void onActiveSessionsChanged(List list) {
        PlayerController controller = this.owner;
        // A null title, or a system session already being followed, means there is nothing local
        // to protect.
        if (controller.titleFlow.getValue() == null || controller.usingSystemSession) {
            controller.selectSession(list);
            return;
        }
        // Keep the app's own session while it is playing
        MediaController mediaController = controller.mediaController;
        if (mediaController == null || !mediaController.isPlaying()) {
            controller.selectSession(list);
        }
    }
}
