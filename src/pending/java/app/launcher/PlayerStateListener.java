/*
 * Forwards Media3 player events to EsdeCleanupRunner. Audio session changes go to
 * handleAudioSession only while activeState is true, and the idle and ended states refresh its
 * scheduler.
 */
package app.launcher;

import androidx.media3.common.Player;

public final class PlayerStateListener implements Player.Listener {
    /**
     * Must be set before the listener receives events.
     */
    public EsdeCleanupRunner manager;

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        EsdeCleanupRunner manager = this.manager;
        if (((Boolean) manager.activeState.getValue()).booleanValue()) {
            EsdeCleanupRunner.handleAudioSession(manager, audioSessionId);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState != 1 && playbackState != 4) {
            return;
        }
        manager.scheduler.refresh();
    }
}
