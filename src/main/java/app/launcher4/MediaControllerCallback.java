/*
 * Mirrors a followed system media session into the owning PlayerController's flows. Metadata
 * changes publish the duration and refresh the title, artist and artwork of the existing
 * NowPlayingInfo. Playback-state changes update its playing and buffering flags, start or stop
 * position updates, and release the session once playback is gone. Each callback does nothing
 * unless usingSystemSession is set.
 */
package app.launcher4;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MediaControllerCallback extends MediaController.Callback {
    public final PlayerController owner;

    public MediaControllerCallback(PlayerController controller) {
        super();
        this.owner = controller;
    }

    @Override // android.media.session.MediaController.Callback
    public final void onMetadataChanged(MediaMetadata mediaMetadata) {
        NowPlayingInfo updated;
        PlayerController controller = this.owner;
        MutableStateFlow titleFlow = controller.titleFlow;
        // Metadata without a title is ignored entirely, so both flows keep their values.
        if (controller.usingSystemSession && mediaMetadata != null) {
            String title = mediaMetadata.getString("android.media.metadata.TITLE");
            if (title != null) {
                String artist = mediaMetadata.getString("android.media.metadata.ARTIST");
                Long duration = mediaMetadata.getLong("android.media.metadata.DURATION");
                // A zero or negative duration is published as 0; for example -1 becomes 0.
                if (duration <= 0) {
                    duration = null;
                }
                long durationMs = duration != null ? duration.longValue() : 0L;
                String artUri = mediaMetadata.getString("android.media.metadata.ART_URI");
                // An empty art URI is handled the same as a missing one.
                String imageUrl = artUri != null && artUri.length() > 0 ? artUri : null;
                MutableStateFlow durationFlow = controller.durationFlow;
                Long durationValue = durationMs;
                durationFlow.setValue(durationValue);
                NowPlayingInfo current = (NowPlayingInfo) titleFlow.getValue();
                // Metadata only refines an entry that already exists; with no current entry the
                // title flow stays null, although the duration has already been published.
                if (current != null) {
                    // Keep the previous artwork when the new metadata has none
                    if (imageUrl == null && (updated = (NowPlayingInfo) titleFlow.getValue()) != null) {
                        imageUrl = updated.getImageUrl();
                    }
                    // In copy$default mask 24 the bits for playing and buffering are set, so those
                    // two keep their current values while title, artist, image and the last flag
                    // take the arguments given.
                    updated = NowPlayingInfo.copy$default(current, title, artist, imageUrl, false, false, false, 24, null);
                } else {
                    updated = null;
                }
                titleFlow.setValue(updated);
            }
        }
    }

    @Override // android.media.session.MediaController.Callback
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        PlayerController controller = this.owner;
        if (controller.usingSystemSession) {
            // Codes 3 and 6 are PlaybackState.STATE_PLAYING and STATE_BUFFERING; a null state
            // counts as neither.
            boolean playing = playbackState != null && playbackState.getState() == 3;
            boolean buffering = playbackState != null && playbackState.getState() == 6;
            MutableStateFlow titleFlow = controller.titleFlow;
            NowPlayingInfo current = (NowPlayingInfo) titleFlow.getValue();
            // Mask 39 keeps title, artist, image and the last flag, so only playing and buffering
            // change.
            titleFlow.setValue(current != null ? NowPlayingInfo.copy$default(current, null, null, null, playing, buffering, false, 39, null) : null);
            if (playing) {
                controller.startPositionUpdates();
            } else {
                controller.stopPositionUpdates();
            }
            Integer stateCode = playbackState != null ? Integer.valueOf(playbackState.getState()) : null;
            // Release when the state is missing, stopped, none or error
            if ((stateCode == null || stateCode.intValue() != 1)
                    && (stateCode == null || stateCode.intValue() != 0)
                    && (stateCode == null || stateCode.intValue() != 7)
                    && playbackState != null) {
                // Paused, playing, buffering and any other live state return here and keep the
                // session.
                return;
            }
            controller.releaseSession();
        }
    }

    @Override // android.media.session.MediaController.Callback
    public final void onSessionDestroyed() {
        PlayerController controller = this.owner;
        if (controller.usingSystemSession) {
            controller.releaseSession();
        }
    }
}
