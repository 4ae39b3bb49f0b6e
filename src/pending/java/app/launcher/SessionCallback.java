/*
 * Mirrors a platform MediaController's callbacks into NowPlayingController, acting only while
 * usingPlatformSession is set. Metadata updates the title, artist, image and duration of the
 * existing info. Playback state updates the playing and buffering flags and starts or stops
 * position updates. It releases the controller when the state is missing, none, stopped or error.
 */
package app.launcher;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionCallback extends MediaController.Callback {

    public final NowPlayingController viewModel;

    public SessionCallback(NowPlayingController nowPlayingController) {
        this.viewModel = nowPlayingController;
    }

    @Override
    public final void onMetadataChanged(MediaMetadata metadata) {
        NowPlayingController nowPlayingController = this.viewModel;
        MutableStateFlow metadataFlow = nowPlayingController.metadataFlow;
        // The update is skipped unless the platform session is in use, metadata is present and a
        // title exists.
        if (nowPlayingController.usingPlatformSession && metadata != null) {
            String title = metadata.getString("android.media.metadata.TITLE");
            if (title != null) {
                String artist = metadata.getString("android.media.metadata.ARTIST");
                Long duration = metadata.getLong("android.media.metadata.DURATION");
                Object durationLong = duration;
                // A non-positive duration is published as 0. For example, a missing duration read
                // as 0 or a value of -1 both give 0L.
                if (duration <= 0) {
                    durationLong = null;
                }
                if (durationLong == null) {
                    durationLong = 0L;
                }
                String artUri = metadata.getString("android.media.metadata.ART_URI");
                String imageUrl = null;
                // An empty art URI counts as missing, so the image already shown is kept.
                if (artUri != null && artUri.length() <= 0) {
                    artUri = null;
                }
                MutableStateFlow playlistFlow = nowPlayingController.durationFlow;
                playlistFlow.setValue(durationLong);
                NowPlayingInfo oldInfo = (NowPlayingInfo) metadataFlow.getValue();
                if (oldInfo != null) {
                    if (artUri == null) {
                        NowPlayingInfo info = (NowPlayingInfo) metadataFlow.getValue();
                        if (info != null) {
                            imageUrl = info.getImageUrl();
                        }
                    } else {
                        imageUrl = artUri;
                    }
                    // Title, artist and image are replaced while the other fields are defaulted by
                    // the copy.
                    oldInfo = NowPlayingInfo.copy$default(oldInfo, title, artist, imageUrl, false, false, false, 24, null);
                } else {
                    // Without existing info, the flow is set to null; metadata alone never creates
                    // an info object.
                    oldInfo = null;
                }
                metadataFlow.setValue(oldInfo);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        boolean z;
        NowPlayingController controller = this.viewModel;
        if (!controller.usingPlatformSession) {
            return;
        }
        boolean isBuffering = false;
        // Platform state 3 is STATE_PLAYING and 6 is STATE_BUFFERING, so a paused or stopped
        // session clears both flags.
        if (playbackState != null && playbackState.getState() == 3) {
            z = true;
        } else {
            z = false;
        }
        if (playbackState != null && playbackState.getState() == 6) {
            isBuffering = true;
        }
        MutableStateFlow metadataFlow = controller.metadataFlow;
        Object oldInfo = metadataFlow.getValue();
        if (oldInfo != null) {
            oldInfo = NowPlayingInfo.copy$default((NowPlayingInfo) oldInfo, null, null, null, z, isBuffering, false, 39, null);
        } else {
            oldInfo = null;
        }
        metadataFlow.setValue(oldInfo);
        // Position updates run only while playing; buffering and pause stop them.
        if (z) {
            controller.startPositionUpdates();
        } else {
            controller.stopPositionUpdates();
        }
        Integer state = null;
        if (playbackState != null) {
            state = playbackState.getState();
        }
        // Release on a missing state, STATE_NONE, STATE_STOPPED or STATE_ERROR.
        boolean shouldRelease = false;
        if (state != null && state == 1) {
            shouldRelease = true;
        } else if (state != null && state == 0) {
            shouldRelease = true;
        } else if (state != null && state == 7) {
            shouldRelease = true;
        } else if (playbackState == null) {
            shouldRelease = true;
        }
        if (shouldRelease) {
            // The flags and position updates are already set before the controller is released.
            controller.release();
        }
    }

    @Override
    public final void onSessionDestroyed() {
        NowPlayingController nowPlayingController = this.viewModel;
        // A destroyed session triggers release only while the platform session is in use.
        if (nowPlayingController.usingPlatformSession) {
            nowPlayingController.release();
        }
    }
}
