/*
 * Follows the owning AppComponent's player: it moves the audio-effect control session to each new
 * audio session id, and asks the updater to refresh when playback goes idle or ends.
 */
package app.launcher4;

import android.content.Context;

import androidx.media3.common.Player;

import brirevan.helpers.HomeUtils;

public final class PlayerStateListener implements Player.Listener {
    public AppComponent owner;

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioSessionIdChanged(int sessionId) {
        AppComponent launcherPlayerModel = this.owner;
        Context context = launcherPlayerModel.context;
        int previousId = launcherPlayerModel.audioSessionId;
        // The old session is closed only if one was open and its id differs; going from 12 to 12
        // skips the close but still reopens 12.
        if (!(previousId == 0 || previousId == sessionId)) {
            HomeUtils.closeAudioEffectControl(context, previousId);
        }
        HomeUtils.openAudioEffectControl(context, sessionId);
        launcherPlayerModel.audioSessionId = sessionId;
        // The effect is applied to the new session only while enabledFlow is true.
        if (((Boolean) launcherPlayerModel.enabledFlow.getValue()).booleanValue()) {
            AppComponent.applyAudioSession(launcherPlayerModel, sessionId);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int state) {
        // Only idle and ended states trigger a refresh
        if (state == 1 || state == 4) {
            this.owner.updater.refresh();
        }
    }
}
