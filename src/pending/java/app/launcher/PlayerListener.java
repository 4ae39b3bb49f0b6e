/*
 * Feeds media3 player events into NowPlayingController's flows. Play-state changes toggle position
 * polling. Item transitions look up the current RssItem in lastTrackKey by index, set the track
 * key and feed URL, and seek to any saved position. Metadata changes rebuild the now-playing info.
 * Playback states update its flags, drop the saved position of a finished track and, on an idle
 * player, reset everything and look for another session.
 */
package app.launcher;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.session.MediaController;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import rss.model.RssItem;

import java.util.HashMap;
import java.util.List;

public final class PlayerListener implements Player.Listener {

    /**
     * Must be assigned before the player calls back, since every handler dereferences it.
     */
    public NowPlayingController viewModel;

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        NowPlayingController nowPlayingController = this.viewModel;
        MutableStateFlow metadataState = nowPlayingController.metadataFlow;
        Object infoObj = metadataState.getValue();
        NowPlayingInfo info = null;
        if (infoObj != null) {
            // Only the playing flag is passed as new; a null info stays null.
            info = NowPlayingInfo.copy$default((NowPlayingInfo) infoObj, null, null, null, isPlaying, false, false, 55, null);
        }
        metadataState.setValue(info);
        // Starting playback begins position updates. Stopping saves the current position first and
        // then stops updates, so the last position is captured before polling ends.
        if (isPlaying) {
            nowPlayingController.startPositionUpdates();
        } else {
            nowPlayingController.savePosition();
            nowPlayingController.stopPositionUpdates();
        }
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        NowPlayingController viewModel = this.viewModel;
        MutableStateFlow positionFlow = viewModel.positionFlow;
        MutableStateFlow trackKeyFlow = viewModel.trackKeyFlow;
        HashMap savedPositions = viewModel.savedPositions;

        // Reason 1 is an automatic advance: the previous track finished, so its saved position is dropped.
        if (reason == 1) {
            // The key still names the finished track, because trackKeyFlow is only updated further
            // down.
            String oldKey = (String) trackKeyFlow.getValue();
            if (oldKey != null) {
                savedPositions.remove(oldKey);
                ComposeUtils.removePreference(viewModel.prefs, oldKey);
                MutableStateFlow countFlow = viewModel.playCountFlow;
                // playCountFlow receives the number of positions still saved.
                Integer count = savedPositions.size();
                countFlow.setValue(count);
            }
        } else {
            // Any other reason, such as a seek to another item, saves the outgoing track's
            // position before the key changes.
            viewModel.savePosition();
        }

        MediaController controller = viewModel.mediaController;
        if (controller == null) {
            // Without a controller, the key, session, position and duration flows keep their
            // earlier values.
            return;
        }

        int currentMediaItemIndex = controller.getCurrentMediaItemIndex();
        List trackKey = (List) viewModel.lastTrackKey;
        // lastTrackKey is read as the list of RssItems. An index outside it gives a null item,
        // which sets the key and session flows to null.
        RssItem item = (RssItem) CollectionsKt.getOrNull(trackKey, currentMediaItemIndex);

        String id = item != null ? item.getId() : null;
        trackKeyFlow.setValue(id);

        String feedUrl = item != null ? item.getFeedUrl() : null;
        viewModel.sessionFlow.setValue(feedUrl);

        Long savedPosition = null;
        if (item != null && item.getId() != null) {
            savedPosition = (Long) savedPositions.get(item.getId());
            // Only a positive saved position is used; 0 or below counts as none.
            if (savedPosition == null || savedPosition <= 0) {
                savedPosition = null;
            }
        }

        if (savedPosition != null) {
            // For example, a saved 90000 ms makes the new item start 90 s in, and the position
            // flow shows the same value at once.
            controller.seekTo(savedPosition);
            positionFlow.setValue(savedPosition);
        } else {
            positionFlow.setValue(0L);
        }
        // Duration is reset to 0 on every transition that has a controller.
        viewModel.durationFlow.setValue(0L);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        NowPlayingController viewModel = this.viewModel;

        CharSequence rawTitle = mediaMetadata.title;
        // Metadata without a title is ignored, and the existing info is left as it was.
        if (rawTitle != null) {
            String title = rawTitle.toString();
            if (title != null) {
                MediaController controller = viewModel.mediaController;
                // With no controller, the index stays -1, getOrNull yields null and no image is
                // used.
                int currentIndex = -1;
                if (controller != null) {
                    currentIndex = controller.getCurrentMediaItemIndex();
                }

                MutableStateFlow metadataFlow = viewModel.metadataFlow;

                CharSequence rawArtist = mediaMetadata.artist;
                String artist = rawArtist != null ? rawArtist.toString() : null;

                RssItem trackInfo = null;
                String imageUrl = null;
                List trackKey = (List) viewModel.lastTrackKey;
                trackInfo = (RssItem) CollectionsKt.getOrNull(trackKey, currentIndex);

                if (trackInfo != null && trackInfo.getImageUrl() != null) {
                    String urlCandidate = trackInfo.getImageUrl();
                    // An empty image URL counts as none.
                    if (urlCandidate.length() > 0) {
                        imageUrl = urlCandidate;
                    }
                }

                boolean isPlaying = false;
                MediaController player = viewModel.mediaController;
                if (player != null) {
                    isPlaying = player.isPlaying();
                }

                boolean isBuffering = false;
                MediaController playerForState = viewModel.mediaController;
                if (playerForState != null) {
                    // Playback state 2 is STATE_BUFFERING.
                    isBuffering = playerForState.getPlaybackState() == 2;
                }

                // The info is built from scratch rather than copied, so it replaces the previous
                // info entirely.
                NowPlayingInfo info = new NowPlayingInfo(
                        title,
                        artist,
                        imageUrl,
                        isPlaying,
                        isBuffering,
                        false,
                        32,
                        null
                );
                metadataFlow.setValue(info);

            }
        }

    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        NowPlayingController viewModel = this.viewModel;

        HashMap savedPositions = viewModel.savedPositions;
        MutableStateFlow trackKeyFlow = viewModel.trackKeyFlow;
        MutableStateFlow metadataFlow = viewModel.metadataFlow;

        if (state != 1) {
            // Any state other than idle clears started, so a later idle state can trigger the
            // reset below.
            viewModel.started = false;
        }

        switch (state) {
            case 1: // STATE_IDLE
                break;
            case 2: // STATE_BUFFERING
                Object newInfo = null;
                Object info = metadataFlow.getValue();
                if (info != null) {
                    // Each of the two updates copies the info with new playing and buffering
                    // arguments; a null info stays null.
                    newInfo = NowPlayingInfo.copy$default((NowPlayingInfo) info, null, null, null, false, true, false, 47, null);
                }
                metadataFlow.setValue(newInfo);
                break;
            case 3: // STATE_READY
                info = metadataFlow.getValue();
                newInfo = null;
                if (info != null) {
                    newInfo = NowPlayingInfo.copy$default((NowPlayingInfo) info, null, null, null, false, false, false, 47, null);
                }
                metadataFlow.setValue(newInfo);
                break;
        }

        // STATE_ENDED: the finished track no longer needs a saved position.
        if (state == 4) {
            // State 4 is STATE_ENDED; the current key names the track that just finished.
            Object currentId = trackKeyFlow.getValue();
            String id = currentId != null ? (String) currentId : null;

            if (id != null) {
                savedPositions.remove(id);
                ComposeUtils.removePreference(viewModel.prefs, id);

                MutableStateFlow playCountFlow = viewModel.playCountFlow;
                Integer count = savedPositions.size();
                // The count is refreshed after the removal.
                playCountFlow.setValue(count);
            }
        }

        // Idle Reset Logic
        if (state == 1 && !viewModel.started) {

            // The reset runs only while started is false. It clears every now-playing flow, stops
            // updates, and then searches for another active session to follow.
            metadataFlow.setValue(null);
            trackKeyFlow.setValue(null);
            viewModel.sessionFlow.setValue(null);
            viewModel.positionFlow.setValue(0L);
            viewModel.durationFlow.setValue(0L);
            viewModel.stopPositionUpdates();

            viewModel.findActiveSession();

        }
    }
}
