/*
 * Switches audio in several holders at once from one no-argument callback: the player controls,
 * the session's audio state, the current video presentation's player and the jingle controller,
 * with the branch fixed by mode at construction.
 */
package app.ui.dialog;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import app.launcher4.AppComponent;
import app.launcher4.JingleController;
import app.presentation.PresentationHolder;
import app.presentation.VideoPresentation;
import app.pritenex.ComposableSpecHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MuteToggleAction implements Function0 {
    public final int mode;
    public AppComponent playerControls;
    public ComposableSpecHolder sessionState;
    public JingleController volumeControls;
    public MutableState<Boolean> mutedState;

    /**
     * All four public fields must be assigned before invoke; none is null-checked, so a missing
     * one throws NullPointerException.
     */
    public MuteToggleAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 mutes everything, any other mode unmutes.
        switch (mode) {
            case 0: {
                playerControls.setMuted(true);
                sessionState.audioState.setMuted(true);
                // A presentation or its player may be absent, so the video step is skipped in that
                // case while the other holders still change.
                VideoPresentation current = PresentationHolder.current;
                if (current != null) {
                    Player handler = current.player;
                    if (handler != null) {
                        // Media3 player volume runs from 0 to 1, so 0 silences playback and 1
                        // restores full volume without pausing it.
                        handler.setVolume(0);
                    }
                }
                volumeControls.setMuted(true);
                mutedState.setValue(false);
                break;
            }
            default: {
                playerControls.setMuted(false);
                sessionState.audioState.setMuted(false);
                VideoPresentation current = PresentationHolder.current;
                if (current != null) {
                    Player handler = current.player;
                    if (handler != null) {
                        handler.setVolume(1);
                    }
                }
                volumeControls.setMuted(false);
                mutedState.setValue(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
