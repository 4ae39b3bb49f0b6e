/*
 * Mute and unmute actions in one class: kind 0 mutes and any other kind unmutes. Each path updates
 * the volume controller, then the content state's muted flag, then the active session's player
 * volume, then the audio player's paused flag. It finishes by hiding the player controls through
 * showState. All four fields must be set before invoke.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import app.launcher.AudioPlayer;
import app.launcher.LandatroManager;
import app.playback.PlayerSession;
import app.playback.PlayerSessions;
import app.viewmodel.ContentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VolumeAction implements Function0 {
    public final int kind;
    public LandatroManager volumeController;
    public ContentState playerView;
    public AudioPlayer listStore;
    public MutableState showState;

    public VolumeAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LandatroManager volumeController = this.volumeController;
                ContentState sessionStore = this.playerView;
                AudioPlayer metadataStateHolder = this.listStore;
                MutableState showPlayerControlsState = this.showState;
                volumeController.setMuted(true);
                sessionStore.muted.set(true);
                // PlayerSessions.active is shared static state. A null session or player skips
                // only the volume step, and the other steps still run.
                PlayerSession session = PlayerSessions.active;
                if (session != null) {
                    Player player = session.player;
                    if (player != null) {
                        // Player volume runs from 0 to 1, so 0 silences and unmuting later sets it
                        // to 1, not to any earlier level.
                        player.setVolume(0.0f);
                    }
                }
                metadataStateHolder.setPaused(true);
                // Both kinds hide the controls after changing the mute state.
                showPlayerControlsState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                LandatroManager volumeController2 = this.volumeController;
                ContentState sessionStore2 = this.playerView;
                AudioPlayer metadataStateHolder2 = this.listStore;
                MutableState showPlayerControlsState2 = this.showState;
                volumeController2.setMuted(false);
                sessionStore2.muted.set(false);
                PlayerSession session2 = PlayerSessions.active;
                if (session2 != null) {
                    Player player2 = session2.player;
                    if (player2 != null) {
                        // Restores full volume, the same 1 whatever level was set before muting.
                        player2.setVolume(1.0f);
                    }
                }
                metadataStateHolder2.setPaused(false);
                showPlayerControlsState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
