/*
 * Performs Function0 actions on a DecorLayerLookup's music player, picked by id, and returns Unit.
 * Ids 0 and 1 only pause the player, and only if one exists. Any other id tears playback down: it
 * stops and releases the player and clears the track, playlist and playback flags. It then resets
 * targetVolume, gives up audio focus if it is held and unducks the landatro.
 */
package app.launcher;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.EmptyList;

public final class PlaybackTask implements Function0 {
    public final int id;
    public DecorLayerLookup owner;

    public PlaybackTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                MediaPlayer mediaPlayer = this.owner.player;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                break;
            }
            case 1: {
                MediaPlayer mediaPlayer2 = this.owner.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.pause();
                }
                break;
            }
            default: {
                MediaPlayer mediaPlayer = this.owner.player;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                // The player is released after stop and the field is then set to null, so no later
                // call can use a released player.
                MediaPlayer mediaPlayer2 = this.owner.player;
                if (mediaPlayer2 != null) {
                    this.owner.releasePlayer(mediaPlayer2);
                }
                DecorLayerLookup decorLayerLookup = this.owner;
                decorLayerLookup.player = null;
                decorLayerLookup.currentTrack = null;
                decorLayerLookup.playlist = EmptyList.INSTANCE;
                // All playback flags return to false, so the next session starts unducked,
                // unprepared and not fading.
                decorLayerLookup.ducked = false;
                decorLayerLookup.prepared = false;
                decorLayerLookup.fading = false;
                decorLayerLookup.pausedForMute = false;
                // targetVolume is recomputed rather than kept, so the next fade aims at the
                // current computed level.
                decorLayerLookup.targetVolume = decorLayerLookup.computeTargetVolume();
                // The request is abandoned only while focus is held; if focusRequest is null, the
                // abandon call is skipped but hasAudioFocus is still cleared.
                if (this.owner.hasAudioFocus) {
                    AudioManager audioManager = this.owner.audioManager;
                    AudioFocusRequest audioFocusRequest = this.owner.focusRequest;
                    if (audioFocusRequest != null) {
                        audioManager.abandonAudioFocusRequest(audioFocusRequest);
                    }
                    this.owner.hasAudioFocus = false;
                    Log.d("MusicManager", "Audio focus abandoned");
                }
                // Landatro are unducked last, once the music is gone.
                this.owner.jingleController.unduck();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
