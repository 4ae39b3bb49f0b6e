package app.coroutines;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.launcher4.NowPlayingInfo;
import app.launcher4.PlayerController;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds a PlayerController and four StateFlow state holders, read by the canvas tab's media controls.
 */
@HiltViewModel
@StabilityInferred(parameters = 0)
public final class SettingsViewModel extends ViewModel {
    public PlayerController playerController;
    public StateFlow primaryState;
    public StateFlow secondaryState;
    public StateFlow tertiaryState;
    public StateFlow quaternaryState;

    // The canvas tab's media controls (system.MediaControlsViewModel): what plays, the share of it
    // played, the position and the duration, as the component sets them from the now playing manager.
    public final StateFlow<NowPlayingInfo> getNowPlaying() {
        return (StateFlow<NowPlayingInfo>) primaryState;
    }

    public final StateFlow<Float> getProgress() {
        return (StateFlow<Float>) secondaryState;
    }

    public final StateFlow<Long> getPosition() {
        return (StateFlow<Long>) tertiaryState;
    }

    public final StateFlow<Long> getDuration() {
        return (StateFlow<Long>) quaternaryState;
    }

    public final void skipToPrevious() {
        playerController.skipPrevious();
    }

    public final void playPause() {
        playerController.togglePlayPause();
    }

    public final void skipToNext() {
        playerController.skipNext();
    }

    public final void seekTo(long position) {
        playerController.seekTo(position);
    }

    public final void setVolume(float volume) {
        playerController.setVolume(volume);
    }
}
