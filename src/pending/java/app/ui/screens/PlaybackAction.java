/*
 * Packs the media and feed actions of a MediaViewModel into one no-argument callback, with kind
 * choosing the action. The actions are play/pause toggles, previous and next skips, clearing one
 * field of the RSS UI state, or reloading feeds, and several kinds map to the same action. Each
 * skip chooses the platform session controller or the Media3 controller from the
 * NowPlayingController flag, and does nothing when the chosen controller is absent. Every call
 * returns Unit.
 */
package app.ui.screens;

import android.media.session.MediaController;

import app.delete.result.RssUiState;
import app.home.MediaViewModel;
import app.launcher.NowPlayingController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackAction implements Function0 {
    /**
     * Selects the branch in invoke: 0, 6 and 9 toggle playback; 1, 7, 10 and 13 skip back; 2, 8,
     * 11 and any unlisted value skip forward; 3 edits the RSS state; 4, 5 and 12 reload feeds.
     */
    public final int kind;

    /**
     * Not final, so it can be set after the kind-only constructor; every branch of invoke reads
     * it.
     */
    public MediaViewModel holder;

    public PlaybackAction(MediaViewModel holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
      // Skips go through the platform session controller when it is in use, otherwise through the Media3 controller
      switch (this.kind) {
        case 0:
            // Toggling is delegated to the controller without checking here which session is
            // active.
            this.holder.controller.togglePlayPause();
            return Unit.INSTANCE;
        case 1: {
            NowPlayingController controller = holder.controller;
            // useSystemSession is read on each call, so changing the flag between calls changes
            // which controller receives the skip.
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                // A missing controller or missing transport controls turns the skip into a no-op.
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToPrevious();
                    }
                }
            } else {
                // Fully qualified because the short name MediaController already refers to the
                // imported platform class.
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    // In the Media3 path this moves to the prior media item, if there is one,
                    // rather than to the start of the current item.
                    mediaController.seekToPreviousMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        case 2: {
            NowPlayingController controller = holder.controller;
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToNext();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    // Media3 does nothing here when the playlist has no next item.
                    mediaController.seekToNextMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        case 3: {
            // Replaces the RSS state with a copy whose fifth property is cleared
            MutableStateFlow uiState = holder.uiState;
            // 239 is 11101111 in binary: bit 4, for the fifth argument, is the only clear bit. So
            // only that argument (null) is applied, and the other seven fields keep their current
            // values.
            uiState.setValue(RssUiState.copy$default((RssUiState) uiState.getValue(), null, null, false, false, null, null, false, false, 239));
            return Unit.INSTANCE;
        }
        case 4:
            // Which feeds are loaded and on which thread is left entirely to loadFeeds.
            holder.loadFeeds();
            return Unit.INSTANCE;
        case 5:
            holder.loadFeeds();
            return Unit.INSTANCE;
        case 6:
            holder.controller.togglePlayPause();
            return Unit.INSTANCE;
        case 7: {
            NowPlayingController controller = holder.controller;
            // Same previous-skip path as kind 1.
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToPrevious();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    mediaController.seekToPreviousMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        case 8: {
            NowPlayingController controller = holder.controller;
            // Same next-skip path as kind 2.
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToNext();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    mediaController.seekToNextMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        case 9:
            holder.controller.togglePlayPause();
            return Unit.INSTANCE;
        case 10: {
            NowPlayingController controller = holder.controller;
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToPrevious();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    mediaController.seekToPreviousMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        case 11: {
            NowPlayingController controller = holder.controller;
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToNext();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    mediaController.seekToNextMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        case 12:
            holder.loadFeeds();
            return Unit.INSTANCE;
        case 13: {
            NowPlayingController controller = holder.controller;
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToPrevious();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    mediaController.seekToPreviousMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
        // Reached by 14 and by any other unlisted kind, including negative values, so an unknown
        // kind skips forward instead of failing.
        default: {
            NowPlayingController controller = holder.controller;
            if (controller.useSystemSession) {
                MediaController systemController = controller.systemController;
                if (systemController != null) {
                    MediaController.TransportControls transportControls = systemController.getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToNext();
                    }
                }
            } else {
                androidx.media3.session.MediaController mediaController = controller.mediaController;
                if (mediaController != null) {
                    mediaController.seekToNextMediaItem();
                }
            }
            return Unit.INSTANCE;
        }
      }
    }

    /**
     * Leaves holder null; it must be assigned before invoke, because every branch dereferences it
     * and would otherwise throw NullPointerException.
     */
    public PlaybackAction(int kind) {
        this.kind = kind;
    }
}
