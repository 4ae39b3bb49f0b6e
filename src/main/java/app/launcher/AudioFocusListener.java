/*
 * Reacts to Android audio focus changes with one listener class whose id picks its role. With id
 * 0, target is a DecorLayerLookup, and the listener ducks, pauses and resumes its background music
 * player. It also keeps hasAudioFocus and pausedForFocusLoss in step and moves the landatro
 * ducking on its jingleController to match. Any other id treats target as a JingleController and
 * forwards the change to it directly. target must be set to the matching type before any callback
 * arrives, or the cast throws.
 */
package app.launcher;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import app.launcher4.JingleController;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Fixed at construction and read on every callback to pick the DecorLayerLookup branch (0) or
     * the JingleController branch (anything else).
     */
    public final int id;
    /**
     * Its runtime type must match id: a DecorLayerLookup for 0 and a JingleController otherwise.
     */
    public Object target;

    public AudioFocusListener(int id) {
        this.id = id;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (this.id) {
            case 0: {
                DecorLayerLookup decorLayerLookup = (DecorLayerLookup) target;
                JingleController controller = decorLayerLookup.jingleController;
                // With musicIgnoreAudioFocus set, no focus change touches playback, ducking or
                // hasAudioFocus.
                if (decorLayerLookup.getPreferencesManager().getSettings().getValue().musicIgnoreAudioFocus) {
                    Log.d("MusicManager", "Audio focus change ignored (setting enabled): " + i);
                    break;
                }
                Log.d("MusicManager", "Audio focus changed: " + i);
                // -3 is AudioManager's transient loss where ducking is allowed. The ducked flag
                // stops a repeat -3 from fading again. Example: at currentVolume 0.8 the fade runs
                // from 0.8 down to 0.2.
                if (i == -3) {
                    Log.d("MusicManager", "Audio focus - can duck");
                    if (!decorLayerLookup.ducked) {
                        MediaPlayer player = decorLayerLookup.player;
                        // A paused or missing player is not ducked, so ducked stays false and a
                        // later gain has nothing to restore.
                        if (player != null && player.isPlaying()) {
                            Log.d("MusicManager", "Ducking music to 20.0%");
                            decorLayerLookup.ducked = true;
                            decorLayerLookup.fadeVolume(decorLayerLookup.currentVolume, 0.2F, null);
                        }
                    }
                } else if (i == -2) {
                    Log.d("MusicManager", "Audio focus lost temporarily");
                    MediaPlayer player = decorLayerLookup.player;
                    if (player != null && player.isPlaying()) {
                        decorLayerLookup.pausedForFocusLoss = true;
                        // The player is read and checked again before pause, so pause only runs on
                        // a player that is present and still playing.
                        MediaPlayer current = decorLayerLookup.player;
                        if (current != null && current.isPlaying()) {
                            Log.d("MusicManager", "Pausing music via user control");
                            current.pause();
                            // Landatro are unducked while the music is paused; controller.duck() on
                            // resume reverses this.
                            controller.unduck();
                        }
                    }
                } else if (i == -1) {
                    Log.d("MusicManager", "Audio focus lost permanently (another app playing)");
                    decorLayerLookup.hasAudioFocus = false;
                    MediaPlayer player = decorLayerLookup.player;
                    if (player != null && player.isPlaying()) {
                        decorLayerLookup.pausedForFocusLoss = true;
                        MediaPlayer current = decorLayerLookup.player;
                        if (current != null && current.isPlaying()) {
                            Log.d("MusicManager", "Pausing music via user control");
                            current.pause();
                            controller.unduck();
                        }
                    }
                } else if (i == 1) {
                    Log.d("MusicManager", "Audio focus gained");
                    decorLayerLookup.hasAudioFocus = true;
                    // Only music paused by focus loss is resumed, and only if music is enabled,
                    // landatro are not muted and the player was not paused for mute.
                    // pausedForFocusLoss is cleared whenever this branch runs.
                    if (decorLayerLookup.pausedForFocusLoss && decorLayerLookup.isMusicEnabled()) {
                        if (!decorLayerLookup.muted) {
                            if (decorLayerLookup.pausedByMute) {
                                Log.d("MusicManager", "resumeMusic() skipped - player paused due to mute");
                            } else {
                                MediaPlayer player = decorLayerLookup.player;
                                if (player != null && !player.isPlaying()) {
                                    Log.d("MusicManager", "Resuming music via user control");
                                    player.start();
                                    // Playback restarts at currentVolume and fades toward
                                    // computeTargetVolume, then the landatro are ducked under the
                                    // music again.
                                    decorLayerLookup.fadeVolume(decorLayerLookup.currentVolume, decorLayerLookup.computeTargetVolume(), null);
                                    controller.duck();
                                }
                            }
                        }
                        decorLayerLookup.pausedForFocusLoss = false;
                    } else if (decorLayerLookup.ducked) {
                        decorLayerLookup.restoreFromDuck();
                    }
                }
                break;
            }
            default:
                // Any id other than 0 lands here and passes focus changes straight to the
                // JingleController.
                JingleController jingleController = (JingleController) target;
                switch (i) {
                    // -3 ducks and then falls into default, which returns. -2 and -1 both pause
                    // the landatro.
                    case -3:
                        jingleController.duck();
                    default:
                        return;
                    case -2:
                    case -1:
                        // Codes other than -3, -2, -1 and 1 reach default and do nothing.
                        jingleController.pauseForFocusLoss();
                        break;
                    case 1:
                        jingleController.unduck();
                        // On gain, landatro resume only if marked for resume and not muted.
                        if (jingleController.resumeOnFocusGain && !jingleController.muted) {
                            jingleController.resume();
                        }
                        break;
                }
        }
    }
}
